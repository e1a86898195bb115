/*
 * Adapts a Drawable's alpha to android.util.Property, so that animations can read and write it
 * through the shared ALPHA instance. get and set forward directly to getAlpha and setAlpha.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    /**
     * The constructor is private, so ALPHA is the only instance.
     */
    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();
    public final WeakHashMap<Drawable, Integer> cache = new WeakHashMap<>();

    private DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable d) {
        return readAlpha(d);
    }

    @Override
    public void set(Drawable d, Integer num) {
        writeAlpha(d, num);
    }

    public Integer readAlpha(Drawable drawable) {
        return drawable.getAlpha();
    }

    public void writeAlpha(Drawable drawable, Integer num) {
        drawable.setAlpha(num);
    }
}
