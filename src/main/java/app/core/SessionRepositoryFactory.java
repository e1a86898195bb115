/*
 * Provider for a Repository built by the ClientModule. Despite the field names, ioProvider
 * supplies the ApiConfiguration and configProvider supplies the ConfigSpec. The result is checked
 * by ServiceLocator.requireNonNull.
 */
package app.core;

public final class SessionRepositoryFactory implements Provider {
    public final DependencyProvider configProvider;
    public final DependencyProvider ioProvider;
    public final ClientModule module;

    public SessionRepositoryFactory(ClientModule moduleClass, DependencyProvider ioProvider, DependencyProvider configProvider) {
        this.module = moduleClass;
        this.ioProvider = ioProvider;
        this.configProvider = configProvider;
    }

    public static SessionRepositoryFactory create(ClientModule moduleClass, DependencyProvider ioProvider, DependencyProvider configProvider) {
        return new SessionRepositoryFactory(moduleClass, ioProvider, configProvider);
    }

    public static Repository provideRepository(ClientModule moduleClass, ApiConfiguration api2, ConfigSpec io) {
        return (Repository) ServiceLocator.requireNonNull(moduleClass.createRepository(api2, io));
    }

    @Override
    public Repository get() {
        // Resolves both providers on every call, so each get() asks the module for a new
        // repository.
        return provideRepository(this.module, (ApiConfiguration) this.ioProvider.get(), (ConfigSpec) this.configProvider.get());
    }
}
