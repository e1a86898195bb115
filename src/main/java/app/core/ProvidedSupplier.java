/*
 * Supplies a MediaUploadRepository on each get by fetching a data source from the stored
 * DependencyProvider and passing it to the module's provide method. The static provideEntity does
 * the same with explicit arguments. The source is fetched anew on every call, so whether instances
 * are shared is up to the provider and the module.
 */
package app.core;

public final class ProvidedSupplier implements ValueProvider {

    public final ModuleImpl module;

    public final DependencyProvider provider;

    public static MediaUploadRepository provideEntity(ModuleImpl moduleImpl, MediaUploadDataSource source) {
        return (MediaUploadRepository) ServiceLocator.checkNotNull(moduleImpl.provide(source));
    }

    public ProvidedSupplier(ModuleImpl moduleImpl, DependencyProvider dependencyProvider) {
        this.module = moduleImpl;
        this.provider = dependencyProvider;
    }

    @Override
    public MediaUploadRepository get() {
        return provideEntity(this.module, (MediaUploadDataSource) this.provider.get());
    }
}
