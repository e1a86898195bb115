/*
 * Supplies a shared zero-argument function, handed by ApiConfigHolder to LazyKt2.lazy, that
 * produces the ApiConfiguration2 value.
 */
package app.core;

public final class ApiConfigFactory extends BaseLambda implements NoArgFunction {
   public static final ApiConfigFactory INSTANCE = new ApiConfigFactory();

   public ApiConfigFactory() {
      super(0);
   }

   @Override
   public final ApiConfiguration2 invoke() {
      Object config = null;
      return (ApiConfiguration2)config;
   }
}
