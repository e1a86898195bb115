/*
 * Singleton flag provider. The delegate wraps a DefaultFlagSource through two ValueWrappers calls,
 * get() casts the delegate's result to FlagValue, and isEnabled reads that value through the
 * shared instance.
 */
package app.core;

public final class CachedFlagProvider implements ConfigProvider {
    public static final CachedFlagProvider instance = new CachedFlagProvider();
    public final ConfigProvider delegate;



    public CachedFlagProvider() {
        delegate = ValueWrappers.wrapSerializable(ValueWrappers.wrapValue(new DefaultFlagSource()));
    }

    @Override
    public final FlagValue get() {
        return (FlagValue) delegate.get();
    }

    public static boolean isEnabled() {
        return CachedFlagProvider.instance.get().getValue();
    }
}
