/*
 * Exposes two boolean measurement flags, both defaulting to true. The static initializer creates
 * them once, under the flag URI of the measurement package. compiled() always reports true. Each
 * flag getter reads the current flag value and unboxes it.
 */
package app.core;

public final class GmsFlags implements PixieFlagSource {
    public static final Flag fixArrayFlag;
    public static final Flag pixieEesFlag;

    @Override
    public final boolean compiled() {
        return true;
    }

    @Override
    public final boolean pixieEesEnabled() {
        return ((Boolean) GmsFlags.pixieEesFlag.get()).booleanValue();
    }

    @Override
    public final boolean fixArrayEnabled() {
        return ((Boolean) GmsFlags.fixArrayFlag.get()).booleanValue();
    }

    static {
        FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"));
        pixieEesFlag = factory.createBoolean("measurement.module.pixie.ees", true);
        fixArrayFlag = factory.createBoolean("measurement.module.pixie.fix_array", true);
    }
}
