package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.PointerIcon;

/**
 * Helper for accessing features in {@link android.view.PointerIcon}.
 */
public final class PointerIconWrapper {
    /**
     * The wrapped icon is fixed at construction; getPointerIcon returns it typed as Object.
     */
    public final PointerIcon mPointerIcon;

    private PointerIconWrapper(PointerIcon pointerIcon) {
        mPointerIcon = pointerIcon;
    }

    /**
     * Gets the system icon with the indicated type.
     */
    public static PointerIconWrapper ofSystemIcon(Context context, int type) {
        // This always goes through Api24Impl, so the platform PointerIcon API must exist on the
        // device.
        return new PointerIconWrapper(Api24Impl.getSystemIcon(context, type));
    }

    /**
     * Returns the wrapped pointer icon.
     */
    public Object getPointerIcon() {
        return mPointerIcon;
    }

    /**
     * The nested class keeps every direct PointerIcon call in one place. These calls need API
     * level 24 or higher, so callers must check the level first.
     */
    public static class Api24Impl {
        private Api24Impl() {
            // This class is not instantiable.
        }

        /**
         * Creates a custom pointer from the given bitmap and hotspot information.
         */
        public static PointerIcon create(Bitmap bitmap, float hotSpotX, float hotSpotY) {
            return PointerIcon.create(
                bitmap, hotSpotX, hotSpotY);
        }

        /**
         * The type must be one of the system pointer type constants that PointerIcon accepts.
         */
        public static PointerIcon getSystemIcon(Context context, int type) {
            return PointerIcon.getSystemIcon(context, type);
        }

        /**
         * Loads a custom pointer from an XML resource.
         */
        public static PointerIcon load(Resources resources, int resourceId) {
            return PointerIcon.load(resources, resourceId);
        }
    }
}
