/*
 * Chooses a scroll spec for each composition. Devices that report the leanback system feature get
 * FlingDefaults' decay spec, and all other devices get the ScrollSpec default.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LeanbackFlingSpecFactory extends Lambda implements Function1 {

    public static final LeanbackFlingSpecFactory INSTANCE = new LeanbackFlingSpecFactory();

    public LeanbackFlingSpecFactory() {
        super(1);
    }

    public final ScrollSpec invoke(ComposableScope composableScope) {
        PackageManager packageManager = ((Context) composableScope.read(AndroidCompositionLocals_androidKt.getLocalContext())).getPackageManager();
        return !packageManager.hasSystemFeature("android.software.leanback") ? ScrollSpec.Companion.getDefault() : FlingDefaults.getFlingDecay();
    }

    @Override
    public Object invoke(Object object) {
        // Untyped Function1 entry point. It casts the argument to ComposableScope, so any other
        // type throws ClassCastException.
        return invoke((ComposableScope) object);
    }

}
