/*
 * Builds an EarningsController from three dependency providers and resolves them again on each get
 * call. create only wraps the providers. newInstance takes values that are already resolved, and
 * get feeds it the three provider results in constructor order.
 */
package app.core;

public final class EarningsControllerProvider implements Provider
{
    public final DependencyProvider configProvider;
    public final DependencyProvider analyticsProvider;
    public final DependencyProvider storageProvider;
    
    public EarningsControllerProvider(final DependencyProvider configProvider, final DependencyProvider analyticsProvider, final DependencyProvider storageProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.storageProvider = storageProvider;
    }
    
    public static EarningsControllerProvider create(final DependencyProvider dependencyProvider, final DependencyProvider dependencyProvider2, final DependencyProvider dependencyProvider3) {
        return new EarningsControllerProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }
    
    /**
     * Needs no provider: it passes the three values straight to the EarningsController
     * constructor.
     */
    public static EarningsController newInstance(final UserManager userManager, final Analytics analytics, final EarningsRepository2 earningsRepository2) {
        return new EarningsController(userManager, analytics, earningsRepository2);
    }
    
    @Override
    public EarningsController get() {
        // configProvider supplies the UserManager and storageProvider the EarningsRepository2. A
        // provider that returns any other type fails here with ClassCastException.
        return newInstance((UserManager)this.configProvider.get(), (Analytics)this.analyticsProvider.get(), (EarningsRepository2)this.storageProvider.get());
    }
}
