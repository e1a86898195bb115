/*
 * Injection factory that produces a DataSource. Each get pulls a DataSourceImpl from the provider,
 * lets the module bind it, and passes the result through a not-null check.
 */
package app.core;

public final class DataSourceFactory implements Provider {
    public final DataSourceModule module;
    public final DependencyProvider provider;

    public DataSourceFactory(DataSourceModule module, DependencyProvider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DataSourceFactory create(DataSourceModule module, DependencyProvider provider) {
        return new DataSourceFactory(module, provider);
    }

    public static DataSource provide(DataSourceModule instance, DataSourceImpl dataSource) {
        return (DataSource) ServiceLocator.checkNotNull(instance.bindDataSource(dataSource));
    }

    @Override
    public DataSource get() {
        // The provider is queried on every call, so whether instances are shared depends on that
        // provider, not on this factory.
        return provide(this.module, (DataSourceImpl) this.provider.get());
    }
}
