/*
 * Exposes one boolean measurement flag, defaulting to false, created once at class load.
 * gaAppIdEnabled reads and unboxes it, and compiled always returns true.
 */
package app.core;

public final class MeasurementGaFlags implements GaFlagSource {
    public static final Flag gaAppIdFlag;

    @Override
    public final boolean compiled() {
        return true;
    }

    @Override
    public final boolean gaAppIdEnabled() {
        return ((Boolean) gaAppIdFlag.get()).booleanValue();
    }

    static {
        Flag flag = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createBoolean("measurement.ga.ga_app_id", false);
        gaAppIdFlag = flag;
    }
}
