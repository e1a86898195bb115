/*
 * Dagger-style provider that, on each get, fetches a LocaleProvider from the dependency provider
 * and asks the AppModule for a Service built with it.
 */
package app.core;

public final class ServiceFactory implements Provider {
    public final AppModule component;
    public final DependencyProvider provider;

    public ServiceFactory(AppModule appModule, DependencyProvider dependencyProvider) {
        this.component = appModule;
        this.provider = dependencyProvider;
    }

    public static ServiceFactory create(AppModule appModule, DependencyProvider dependencyProvider) {
        return new ServiceFactory(appModule, dependencyProvider);
    }

    public static Service provideService(AppModule appModule, LocaleProvider localeProvider) {
        return (Service) DaggerChecks.checkNotNullFromProvides(appModule.provideService(localeProvider));
    }

    @Override
    public Service get() {
        // Nothing is cached here, so every call repeats both lookups.
        return provideService(this.component, (LocaleProvider) this.provider.get());
    }
}
