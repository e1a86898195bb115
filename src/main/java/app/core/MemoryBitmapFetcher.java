/*
 * Fetcher for data that is already an in-memory Bitmap. The factory casts the data to Bitmap and
 * builds a fetcher from it and the options. fetch wraps the bitmap in a BitmapDrawable using the
 * resources of the options' context, and reports MEMORY as the data source.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class MemoryBitmapFetcher implements DataFetcher {
    public static final class Factory implements DataFetcher.Factory {
        @Override
        public DataFetcher create(Object data, ImageOptions options, ImageLoaderHandle loader) {
            // Non-Bitmap data throws ClassCastException from this cast.
            return createForBitmap((Bitmap) data, options, loader);
        }

        public DataFetcher createForBitmap(Bitmap bitmap, ImageOptions options, ImageLoaderHandle loader) {
            return new MemoryBitmapFetcher(bitmap, options);
        }
    }

    public final Bitmap bitmap;
    public final ImageOptions options;

    public MemoryBitmapFetcher(Bitmap bitmap, ImageOptions options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override
    public Object fetch(FetchContinuation continuation) {
        // The drawable wraps the bitmap held by this fetcher; no decoding is done.
        BitmapDrawable drawable = new BitmapDrawable(options.getContext().getResources(), bitmap);
        return new DrawableFetchResult(drawable, false, ImageDataSource.MEMORY);
    }
}
