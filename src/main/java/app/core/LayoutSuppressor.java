/*
 * Toggles layout suppression on a ViewGroup: API 29 and later call suppressLayout directly, while
 * older versions try the call and, on NoSuchMethodError, clear a static flag so later calls do
 * nothing. createOverlay wraps a ViewGroup in an overlay adapter.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;

public class LayoutSuppressor {

    public static boolean suppressLayoutSupported = true;

    private LayoutSuppressor() {
    }

    public static ViewGroupOverlayCompat createOverlay(ViewGroup viewGroup) {
        return new ViewGroupOverlayWrapper(viewGroup);
    }

    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean z) {
        if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(z);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(z);
        } else {
            suppressLayoutCompat(viewGroup, z);
        }
    }
}
