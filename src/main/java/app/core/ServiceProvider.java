/*
 * An iv2 provider that builds a ServiceInstance on each get. It reads a ServiceKey from the uu6
 * dependency, asks ClientModule.a for a value with that key, and passes the result through xl6.f.
 */
package app.core;

import app.core.iv2;
import app.core.uu6;
import app.core.xl6;

public final class ServiceProvider implements iv2<ServiceInstance> {
    public final ClientModule serviceFactory;
    public final uu6 dependency;

    public ServiceProvider(ClientModule serviceFactory, uu6 dependency) {
        this.serviceFactory = serviceFactory;
        this.dependency = dependency;
    }

    public static ServiceProvider of(ClientModule serviceFactory, uu6 dependency) {
        return new ServiceProvider(serviceFactory, dependency);
    }

    public static ServiceInstance create(ClientModule serviceFactory, ServiceKey key) {
        return xl6.f(serviceFactory.a(key));
    }

    @Override
    public ServiceInstance get() {
        // The cast requires dependency.get() to yield a ServiceKey; any other type throws
        // ClassCastException here.
        return create(serviceFactory, (ServiceKey) dependency.get());
    }
}
