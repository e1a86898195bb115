/*
 * Turns a Drawable's intrinsic dimensions into a packed size value and hands out a single
 * main-thread Handler that is created the first time it is asked for.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public abstract class DrawableSizes {
    /**
     * Nothing is built until the first getValue, which runs MainHandlerHolder; LazyMode.NONE is
     * the mode handed to the lazy factory.
     */
    public static final LazyValue mainHandler = LazyFactory.create(LazyMode.NONE, MainHandlerHolder.INSTANCE);

    public static final long getIntrinsicSize(Drawable drawable) {
        return getDrawableSize(drawable);
    }

    public static final Handler getMainHandler() {
        return lazyMainHandler();
    }

    public static final Handler lazyMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    public static final long getDrawableSize(Drawable drawable) {
        // Drawable reports a negative intrinsic width or height, -1 for example, when it has no
        // intrinsic size. A negative value on either side maps to the unspecified size. Otherwise
        // both values are packed by SizeFactory.
        return (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) ? SizeUtils.COMPANION.unspecified() : SizeFactory.of(
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public static final class MainHandlerHolder extends BaseLambda implements NoArgFunction {
        public static final MainHandlerHolder INSTANCE = new MainHandlerHolder();

        public MainHandlerHolder() {
            super(0);
        }

        @Override
        public final Handler invoke() {
            // The Handler is bound to the main Looper, so posted work runs on the main thread
            // whichever thread first triggered creation.
            return new Handler(Looper.getMainLooper());
        }


    }
}
