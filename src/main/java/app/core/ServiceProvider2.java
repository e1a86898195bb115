/*
 * Injection provider that builds a ServiceClient on each get: it pulls an AuthorizationInterceptor
 * from keyProvider and a ConnectivityInterceptor from paramsProvider, hands both to
 * ServiceModule.createClient, and passes the result through ServiceLocator.checkNotNull. Nothing
 * is cached here, so each get reads both providers and calls createClient again.
 */
package app.core;

public final class ServiceProvider2 implements Provider {

    public final ServiceModule factory;

    public final DependencyProvider keyProvider;

    public final DependencyProvider paramsProvider;

    public ServiceProvider2(ServiceModule factory, DependencyProvider keyProvider, DependencyProvider paramsProvider) {
        this.factory = factory;
        this.keyProvider = keyProvider;
        this.paramsProvider = paramsProvider;
    }

    public static ServiceProvider2 create(ServiceModule factory, DependencyProvider keyProvider, DependencyProvider paramsProvider) {
        return new ServiceProvider2(factory, keyProvider, paramsProvider);
    }

    public static ServiceClient provide(ServiceModule serviceModule, AuthorizationInterceptor authorizationInterceptor, ConnectivityInterceptor connectivityInterceptor) {
        return (ServiceClient) ServiceLocator.checkNotNull(serviceModule.createClient(authorizationInterceptor, connectivityInterceptor));
    }

    @Override
    public ServiceClient get() {
        return provide(this.factory, (AuthorizationInterceptor) this.keyProvider.get(), (ConnectivityInterceptor) this.paramsProvider.get());
    }
}
