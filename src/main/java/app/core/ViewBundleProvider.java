/*
 * Injection provider that builds a new ShareIntentViewModel on each get call from four dependency
 * providers: resources, a FileManager, a user manager and a user-details use case. of wraps the
 * four providers, and create does the construction, so callers can also build the model directly
 * from instances they already have.
 */
package app.core;

import android.content.res.Resources;

import javax.inject.Provider;

public final class ViewBundleProvider implements Provider {
   public final DependencyProvider resourcesProvider;
   public final DependencyProvider configStoreProvider;
   public final DependencyProvider userManagerProvider;
   public final DependencyProvider userDetailsUseCaseProvider;

   public ViewBundleProvider(DependencyProvider resourcesProvider, DependencyProvider configStoreProvider, DependencyProvider userManagerProvider, DependencyProvider userDetailsUseCaseProvider) {
      super();
      this.resourcesProvider = resourcesProvider;
      this.configStoreProvider = configStoreProvider;
      this.userManagerProvider = userManagerProvider;
      this.userDetailsUseCaseProvider = userDetailsUseCaseProvider;
   }

   @Override
   public ShareIntentViewModel get() {
      // Each call pulls fresh values from every provider; a provider that returns the wrong type
      // fails here with ClassCastException.
      return create((Resources)this.resourcesProvider.get(), (FileManager)this.configStoreProvider.get(), (BaseUserManager)this.userManagerProvider.get(), (UserDetailsUseCase)this.userDetailsUseCaseProvider.get());
   }

   public static ViewBundleProvider of(DependencyProvider resourcesProvider, DependencyProvider configStoreProvider, DependencyProvider userManagerProvider, DependencyProvider userDetailsUseCaseProvider) {
      return new ViewBundleProvider(resourcesProvider, configStoreProvider, userManagerProvider, userDetailsUseCaseProvider);
   }

   public static ShareIntentViewModel create(Resources resources, FileManager cs, BaseUserManager userManager, UserDetailsUseCase userDetailsUseCase) {
      return new ShareIntentViewModel(resources, cs, userManager, userDetailsUseCase);
   }
}
