/*
 * Holds two Glide memory options for GIF loading: a decode format that defaults to
 * DecodeFormat.DEFAULT and an animation switch that defaults to false.
 */
package app.core;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions
{
    public static final Option DECODE_FORMAT;
    public static final Option DISABLE_ANIMATION;
    
    static {
        DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
        DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
    }
    
    /**
     * The constructor is private because the class only holds constants.
     */
    private GifOptions() {
    }
}
