/*
 * Exposes one shared Lazy2 wrapper built from ApiConfigFactory's single instance.
 */
package app.core;

public abstract class ApiConfigHolder {
   public static final Lazy2 config$delegate = LazyKt2.lazy(ApiConfigFactory.INSTANCE);

   public static final Lazy2 getConfig() {
      return config$delegate;
   }
}
