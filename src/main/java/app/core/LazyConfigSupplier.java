/*
 * A zero-argument function whose every invoke returns ConfigHolder.computeConfig applied to the
 * holder given at construction.
 */
package app.core;

public class LazyConfigSupplier implements Function0 {
    public final ConfigHolder config;

    public LazyConfigSupplier(ConfigHolder config) {
        this.config = config;
    }

    @Override
    public Object invoke() {
        return ConfigHolder.computeConfig(config);
    }
}
