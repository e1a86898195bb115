/*
 * Provider that builds a new BrowsableViewModel on every get call. It pulls one dependency from
 * each of its three DependencyProvider fields at call time, not at construction. The static
 * helpers let callers build the factory or the view model directly without going through get.
 */
package app.core;

import javax.inject.Provider;

public final class BrowsableViewModelFactory implements Provider {
   public final DependencyProvider contextProvider;
   public final DependencyProvider settingsProvider;
   public final DependencyProvider dispatcherProvider;

   public BrowsableViewModelFactory(DependencyProvider contextProvider, DependencyProvider settingsProvider, DependencyProvider dispatcherProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   /**
    * Plain static alternative to the constructor; it keeps no shared instance, so every call
    * returns a new factory.
    */
   public static BrowsableViewModelFactory of(DependencyProvider contextProvider, DependencyProvider settingsProvider, DependencyProvider dispatcherProvider) {
      return new BrowsableViewModelFactory(contextProvider, settingsProvider, dispatcherProvider);
   }

   /**
    * Passes the three dependencies to the BrowsableViewModel constructor in the same order.
    * Nothing is cached, so two get calls yield two distinct view models.
    */
   public static BrowsableViewModel createInstance(UsersVerificationUseCase context, BaseUserManager userManager, UserDetailsUseCase userDetailsUseCase) {
      return new BrowsableViewModel(context, userManager, userDetailsUseCase);
   }

   @Override
   public BrowsableViewModel get() {
      // The casts need contextProvider to yield a UsersVerificationUseCase, settingsProvider a BaseUserManager and
      // dispatcherProvider a UserDetailsUseCase. Any other type fails here with
      // ClassCastException.
      return createInstance((UsersVerificationUseCase)this.contextProvider.get(), (BaseUserManager)this.settingsProvider.get(), (UserDetailsUseCase)this.dispatcherProvider.get());
   }
}
