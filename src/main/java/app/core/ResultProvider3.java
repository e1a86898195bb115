/*
 * Provider that, on each get call, asks the ApiModule for a ContributorApi2 built from the
 * ApiClientConfig that requestProvider supplies. The module's result is passed through
 * ServiceLocator.checkNotNull. Nothing is cached between calls.
 */
package app.core;

public final class ResultProvider3 implements Provider {
   public final ApiModule useCase;
   public final DependencyProvider requestProvider;

   public ResultProvider3(ApiModule useCase, DependencyProvider requestProvider) {
      this.useCase = useCase;
      this.requestProvider = requestProvider;
   }

   public static ContributorApi2 execute(ApiModule module, ApiClientConfig config) {
      return (ContributorApi2)ServiceLocator.checkNotNull(module.provideContributorApi(config));
   }

   @Override
   public ContributorApi2 get() {
      return execute(this.useCase, (ApiClientConfig)this.requestProvider.get());
   }
}
