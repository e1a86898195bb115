/*
 * Factory that builds a new ContextPresenter on every get, casting the current values of the two
 * providers to AppContext and Preferences. The static create and createPresenter build the factory
 * or a presenter directly, without an existing instance.
 */
package app.core;

public final class PresenterProvider implements Factory {
   public final Provider contextProvider;
   public final Provider prefsProvider;

   public PresenterProvider(Provider contextProvider, Provider prefsProvider) {
      super();
      this.contextProvider = contextProvider;
      this.prefsProvider = prefsProvider;
   }

   @Override
   public ContextPresenter get() {
      return createPresenter((AppContext)this.contextProvider.get(), (Preferences)this.prefsProvider.get());
   }

   public static final PresenterProvider create(Provider contextProvider, Provider prefsProvider) {
      return new PresenterProvider(contextProvider, prefsProvider);
   }

   public static final ContextPresenter createPresenter(AppContext context, Preferences prefs) {
      return new ContextPresenter(context, prefs);
   }
}
