/*
 * Provider that builds a Service on each get call. It fetches an EducationGapRepository from the
 * injected provider, passes it to ServiceModule.provide, and casts the value from
 * ServiceLocator.resolve to Service. The static create and provideFrom methods expose the same two
 * steps.
 */
package app.core;

public final class ProviderFactory2 implements Provider {
    public final DependencyProvider provider;
    public final ServiceModule module;

    public ProviderFactory2(ServiceModule module, DependencyProvider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProviderFactory2 create(ServiceModule module, DependencyProvider provider) {
        return new ProviderFactory2(module, provider);
    }

    public static Service provideFrom(ServiceModule module, EducationGapRepository repository) {
        return (Service) ServiceLocator.resolve(module.provide(repository));
    }

    @Override
    public Service get() {
        return provideFrom(this.module, (EducationGapRepository) this.provider.get());
    }
}
