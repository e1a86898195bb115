package app.core;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Load options keyed by string; changing a key string changes which cached option values match.
 */
public final class GifOptions
{
    public static final CacheOption DECODE_FORMAT;
    public static final CacheOption DISABLE_ANIMATION;
    
    static {
        // Defaults: standard decode format and animation enabled.
        DECODE_FORMAT = CacheOption.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
        DISABLE_ANIMATION = CacheOption.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
    }
    
    private GifOptions() {
    }
}
