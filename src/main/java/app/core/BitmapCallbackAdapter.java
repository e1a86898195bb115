/*
 * Adapts BitmapListener to a BitmapConsumer. Each stored bitmap is forwarded with its computed
 * byte size, a cache lookup always misses with null, and memory-level signals are ignored.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapCallbackAdapter implements BitmapListener {

    public final BitmapConsumer delegate;

    public BitmapCallbackAdapter(BitmapConsumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public ImageRequest.Result getCachedResult(ImageRequest.Key key) {
        return null;
    }

    @Override
    public void putResult(ImageRequest.Key key, Bitmap bitmap, Map headers) {
        delegate.onBitmap(key, bitmap, headers, BitmapSizeCalculator.calculateSize(bitmap));
    }

    @Override
    public void onMemoryLevel(int level) {
    }
}
