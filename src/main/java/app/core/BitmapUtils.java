/*
 * Two helpers for Android bitmaps, both reached through the single INSTANCE. One reports a
 * bitmap's width and height as a Size. The other crops a bitmap from its top-left corner so that
 * it fits inside a requested Size.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Size;

public final class BitmapUtils {
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    private BitmapUtils() {
    }

    public final Size getSize(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        return new Size(bitmap.getWidth(), bitmap.getHeight());
    }

    public final Bitmap cropToSize(Bitmap bitmap, Size size) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Intrinsics.checkNotNullParameter(size, "size");
        // Each dimension is clamped to the smaller of the requested and actual size. For example,
        // a 200x100 request on a 150x300 bitmap crops to 150x100, so createBitmap is never asked
        // for pixels outside the source.
        int width = size.getWidth() < bitmap.getWidth() ? size.getWidth() : bitmap.getWidth();
        int height = size.getHeight() < bitmap.getHeight() ? size.getHeight() : bitmap.getHeight();
        Rect rect = new Rect(0, 0, 0 + width, 0 + height);
        // The crop always starts at the origin, so only the right and bottom edges are trimmed.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        return createBitmap;
    }
}
