/*
 * Exposes one boolean measurement config flag, created with default true against a package-scoped
 * config URI, and reports isCompiled as true.
 */
package app.core;

public final class ConfigFlags implements MeasurementConfigFlags {

    public static final ConfigFlag persistLastModifiedFlag = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement"))
            .createFlag("measurement.config.persist_last_modified", true);

    @Override
    public final boolean isCompiled() {
        return true;
    }

    @Override
    public final boolean persistLastModified() {
        return (Boolean) persistLastModifiedFlag.get();
    }
}
