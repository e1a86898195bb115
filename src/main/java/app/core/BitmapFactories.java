/*
 * Converts between Android Bitmap color spaces and the GraphicsColorSpace type. colorSpaceOf reads
 * a bitmap's framework color space and converts it. createBitmapWithColorSpace converts the other
 * way when allocating a bitmap. Both methods are static and keep no state.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class BitmapFactories
{
    public static final BitmapFactories INSTANCE;
    
    
    static {
        INSTANCE = new BitmapFactories();
    }
    
    
    /**
     * Two cases fall back to defaultColorSpace: the bitmap reports no color space, or the
     * converter returns null for the one it reports.
     */
    public static final GraphicsColorSpace colorSpaceOf(Bitmap bitmap) {
        GraphicsColorSpace result;
        ColorSpace colorSpace = bitmap.getColorSpace();
        if(colorSpace != null) {
            result = ColorSpaceConverters.toComposeColorSpace(colorSpace);
            if(result == null) {
                result = ColorSpaces.INSTANCE.defaultColorSpace();
            }
        }
        else {
            result = ColorSpaces.INSTANCE.defaultColorSpace();
        }
        return result;
    }
    
    public static final Bitmap createBitmapWithColorSpace(int width, int height, int config, boolean hasAlpha, GraphicsColorSpace colorSpace) {
        // The leading null is the DisplayMetrics argument, so density is not taken from a display.
        // config is an int code that BitmapConfigs maps to a Bitmap.Config.
        return Bitmap.createBitmap(null, width, height, BitmapConfigs.toBitmapConfig(config), hasAlpha, ColorSpaceConverters.toFrameworkColorSpace(colorSpace));
    }
    
    private BitmapFactories() {
    }
}
