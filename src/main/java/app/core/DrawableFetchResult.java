/*
 * Fetches an image from a drawable that is already in memory. A vector drawable is drawn onto a
 * bitmap using the request's config, size, scale and inexact-size setting, then wrapped with the
 * request context's resources. Any other drawable passes through unchanged. The nested factory
 * casts the incoming data to a Drawable and builds a new fetcher on each call. fetch always
 * reports the memory data source.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableFetchResult implements Fetcher {
    public final Drawable drawable;
    public final Options request;

    public DrawableFetchResult(Drawable $drawable, Options request) {
        this.drawable = $drawable;
        this.request = request;
    }

    @Override
    public Object fetch(Continuation continuation) {
        boolean isVector = Utils.isVector(this.drawable);
        Drawable drawable;
        if (isVector) {
            // Vector drawables are rasterized to a bitmap of the requested size
            Bitmap bitmap = DrawableUtils.INSTANCE.convertToBitmap(this.drawable, this.request.getConfig(), this.request.getSize(), this.request.getScale(), this.request.getAllowInexactSize());
            Resources resources = this.request.getContext().getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = this.drawable;
        }
        DataSource source = DataSource.MEMORY;
        // isVector is passed on with the result and is true exactly when a new BitmapDrawable was
        // built above.
        return new DrawableResult(drawable, isVector, source);
    }

    public static final class DrawableFetcherFactory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, Options request, ImageLoader imageLoader) {
            // Data that is not a Drawable throws ClassCastException here. The image loader is
            // passed along, but createFromDrawable never reads it.
            return createFromDrawable((Drawable) data, request, imageLoader);
        }

        public Fetcher createFromDrawable(Drawable drawable, Options request, ImageLoader imageLoader) {
            return new DrawableFetchResult(drawable, request);
        }
    }
}
