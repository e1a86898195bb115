/*
 * Resources wrapper that reports each drawable from loadDrawable, with its id and Context, to
 * DrawableManager. The Context is held through a WeakReference, so this wrapper does not keep it
 * alive.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class WeakContextResources extends ResourcesDelegate {
    public final WeakReference contextRef;

    public WeakContextResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public Drawable getDrawable(int i) {
        Drawable drawable = loadDrawable(i);
        Context context = (Context) this.contextRef.get();
        // Reporting is skipped when loading gave null or the Context has been collected, and the
        // drawable is returned in either case.
        if (drawable != null && context != null) {
            DrawableManager.getInstance().onDrawableLoaded(context, i, drawable);
        }
        return drawable;
    }
}
