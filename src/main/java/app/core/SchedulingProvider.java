/*
 * Dependency provider that builds a new SchedulingService on each get call from three injected
 * providers; create and newInstance are static shortcuts to the constructors.
 */
package app.core;

public final class SchedulingProvider implements Provider {
    public final DependencyProvider clockProvider;
    public final DependencyProvider configProvider;
    public final DependencyProvider workerProvider;

    public SchedulingProvider(DependencyProvider workerProvider, DependencyProvider clockProvider, DependencyProvider configProvider) {
        this.workerProvider = workerProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    public static SchedulingProvider create(DependencyProvider workerProvider, DependencyProvider clockProvider, DependencyProvider configProvider) {
        return new SchedulingProvider(workerProvider, clockProvider, configProvider);
    }

    public static SchedulingService newInstance(UserManager userManager, Clock clock, VerificationRepository verificationRepository) {
        return new SchedulingService(userManager, clock, verificationRepository);
    }

    @Override
    public SchedulingService get() {
        // workerProvider is read as the UserManager and configProvider as the
        // VerificationRepository; a provider returning another type makes the cast throw
        // ClassCastException.
        return newInstance((UserManager) this.workerProvider.get(), (Clock) this.clockProvider.get(), (VerificationRepository) this.configProvider.get());
    }
}
