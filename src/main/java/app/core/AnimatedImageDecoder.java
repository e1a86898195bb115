/*
 * Decodes animated WebP images, and animated AVIF on API 31 and above, into AnimatedImageDrawable
 * resources through the platform ImageDecoder. The two nested ResourceDecoder types adapt
 * InputStream and ByteBuffer sources. Their handles() methods read the image header with Glide's
 * ImageHeaderParserUtils and the shared parser list. Their decode() methods build an
 * ImageDecoder.Source and pass it to decodeSource. The decoded drawable is wrapped in
 * AnimatedImageResource, which estimates its memory size and stops the animation on recycle.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder {

    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    private AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * Builds a fresh AnimatedImageDecoder for each wrapper, so the stream and buffer decoders
     * share only the parser list and pool passed in.
     */
    public static ResourceDecoder byteBufferDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, arrayPool));
    }

    public static ResourceDecoder streamDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        return new StreamDecoder(new AnimatedImageDecoder(parsers, arrayPool));
    }

    public DecodedResource decodeSource(
            ImageDecoder.Source source,
            int width,
            int height,
            DecodeOptions options) throws IOException {
        // The listener receives the requested width, height and options for this decode.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new SizeListener(width, height, options));
        // Any result that is not an AnimatedImageDrawable, null included since instanceof is false
        // for null, fails with an IOException. This keeps a wrong type from reaching the cast
        // below.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new AnimatedImageResource((AnimatedImageDrawable) drawable);
    }

    public boolean isAnimatedStream(InputStream is) throws IOException {
        // The stream variant also passes the array pool to Glide's header reader, which the buffer
        // variant does not need.
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, is, arrayPool);
        return isAnimatedType(type);
    }

    public boolean isAnimatedBuffer(ByteBuffer buffer) throws IOException {
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, buffer);
        return isAnimatedType(type);
    }

    /**
     * ANIMATED_WEBP is accepted on every API level, but ANIMATED_AVIF only from API 31. For
     * example, an ANIMATED_AVIF header on API 30 returns false, so handles() declines the source.
     */
    public final boolean isAnimatedType(ImageHeaderParser.ImageType type) {
        return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
                || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    public static final class AnimatedImageResource implements DecodedResource {

        public final AnimatedImageDrawable drawable;

        public AnimatedImageResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Class getResourceClass() {
            return Drawable.class;
        }

        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }

        @Override
        public int getSize() {
            // Estimates width × height × 4 bytes for ARGB_8888, then doubles it. For example, a
            // 100×50 drawable reports 100·50·4·2 = 40000.
            return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight()
                    * BitmapConfigUtils.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public void recycle() {
            // Stops playback and drops the registered callbacks, so the recycled drawable no
            // longer reports animation events.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

    public static final class StreamDecoder implements ResourceDecoder {

        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(Object source, DecodeOptions data) throws IOException {
            // The source must be an InputStream; any other type throws ClassCastException.
            return handlesStream((InputStream) source, data);
        }

        @Override
        public DecodedResource decode(
                Object source,
                int width,
                int height,
                DecodeOptions data) throws IOException {
            return decodeStream((InputStream) source, width, height, data);
        }

        public DecodedResource decodeStream(
                InputStream source,
                int width,
                int height,
                DecodeOptions data) throws IOException {
            // Converts the stream to a ByteBuffer with ByteBufferUtils, so ImageDecoder decodes
            // from the buffer instead of the stream.
            ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtils.fromStream(source));
            return decoder.decodeSource(imageSource, width, height, data);
        }

        public boolean handlesStream(InputStream source, DecodeOptions data) throws IOException {
            return decoder.isAnimatedStream(source);
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {

        public final AnimatedImageDecoder decoder;

        public ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(Object source, DecodeOptions data) throws IOException {
            // The source must be a ByteBuffer; any other type throws ClassCastException.
            return handlesBuffer((ByteBuffer) source, data);
        }

        @Override
        public DecodedResource decode(
                Object source,
                int width,
                int height,
                DecodeOptions data) throws IOException {
            return decodeBuffer((ByteBuffer) source, width, height, data);
        }

        public DecodedResource decodeBuffer(
                ByteBuffer source,
                int width,
                int height,
                DecodeOptions data) throws IOException {
            // Hands the buffer directly to ImageDecoder, with no copy made in this method.
            ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
            return decoder.decodeSource(imageSource, width, height, data);
        }

        public boolean handlesBuffer(ByteBuffer source, DecodeOptions data) throws IOException {
            return decoder.isAnimatedBuffer(source);
        }
    }
}
