/*
 * Builds a VerificationRepository on each get call. It asks the provider for a
 * VerificationRepositoryImpl, has the ServiceModule create a service from it, passes the result
 * through xl6.f and casts it to VerificationRepository.
 */
package app.core;

import app.core.iv2;
import app.core.xl6;

public final class ServiceFactory3 implements iv2 {
    public final ServiceModule module;
    public final DependencyProvider provider;

    public ServiceFactory3(ServiceModule module, DependencyProvider provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public VerificationRepository get() {
        return provideService(this.module, (VerificationRepositoryImpl) this.provider.get());
    }

    public static VerificationRepository provideService(ServiceModule module, VerificationRepositoryImpl verificationRepositoryImpl) {
        return (VerificationRepository) xl6.f(module.createService(verificationRepositoryImpl));
    }
}
