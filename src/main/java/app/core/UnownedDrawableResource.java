/*
 * Wraps a Drawable as a DecodedResource whose size is estimated from its intrinsic dimensions;
 * create returns null for a null drawable.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class UnownedDrawableResource extends ResourceBase {

    private UnownedDrawableResource(Drawable obj) {
        super(obj);
    }

    public static DecodedResource create(Drawable drawable) {
        if (drawable != null) {
            return new UnownedDrawableResource(drawable);
        }
        return null;
    }

    @Override
    public int getSize() {
        // Assumes four bytes per pixel, so 10 by 20 gives 800. A drawable without an intrinsic
        // size reports -1, so -1 by 20 gives -80, which the max lifts to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    // The drawable is not owned here, so nothing is released.
    @Override
    public void recycle() {
    }

    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }
}
