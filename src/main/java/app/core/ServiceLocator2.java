/*
 * Singleton config provider that forwards getConfig to a wrapped ProviderModule built once in the
 * constructor. isEnabled reads its value from that singleton.
 */
package app.core;

public final class ServiceLocator2 implements ConfigProvider {
    public static final ServiceLocator2 instance = new ServiceLocator2();
    public final ConfigProvider delegate;

    public ServiceLocator2() {
        delegate = ValueWrappers.wrapSerializable(ValueWrappers.wrapValue(new ProviderModule()));
    }

    @Override
    public final ConfigValue getConfig() {
        return (ConfigValue) delegate.getConfig();
    }

    public static boolean isEnabled() {
        return instance.getConfig().getValue();
    }
}
