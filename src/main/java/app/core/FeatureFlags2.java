/*
 * Singleton flag supplier that wraps one FlagValuesImpl, created in the constructor, in a memoized
 * supplier and returns it from get. The static helpers read the primary and secondary flags
 * through INSTANCE.
 */
package app.core;

public final class FeatureFlags2 implements FlagSupplier {
    public final FlagSupplier delegate;
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public static boolean isPrimaryEnabled() {
        return INSTANCE.get().primaryEnabled();
    }
    public static boolean isSecondaryEnabled() {
        return INSTANCE.get().secondaryEnabled();
    }

    public FeatureFlags2() {
        this.delegate = FlagSuppliers.memoize(FlagSuppliers.ofInstance(new FlagValuesImpl()));
    }

    @Override
    public final FlagValues get() {
        return (FlagValues) this.delegate.get();
    }
}
