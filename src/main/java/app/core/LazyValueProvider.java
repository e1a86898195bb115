/*
 * Adapts a Node.Builder to a Kotlin Function0: each invoke passes the builder to
 * Node.Builder.computeValue and returns that result.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public class LazyValueProvider implements Function0 {
   public final Node.Builder provider;

   public LazyValueProvider(Node.Builder provider) {
      this.provider = provider;
   }

   @Override
   public Object invoke() {
      return Node.Builder.computeValue(this.provider);
   }
}
