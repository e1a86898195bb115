/*
 * Deferred Function0 wrapper: each invoke passes the stored target to ProviderSource.resolve and
 * returns the result.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public class ProviderThunk implements Function0 {
   public final ProviderSource target;

   public ProviderThunk(ProviderSource target) {
      this.target = target;
   }

   @Override
   public Object invoke() {
      return ProviderSource.resolve(this.target);
   }
}
