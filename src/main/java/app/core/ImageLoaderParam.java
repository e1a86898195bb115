/*
 * Holds the options for one image load request: source, placeholder and error drawables with their
 * scale types, a transformation, preload and animation flags, target size, priority, cache id and
 * three optional callbacks. Callers normally fill the nested Builder, whose build goes through the
 * public marker constructor to the private all-field constructor. A second marker constructor
 * takes a bit mask that swaps chosen arguments for defaults. Equality and hashing cover all
 * fifteen fields, and the three callbacks stay settable after construction.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.Size;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderParam {

    /**
     * Fields are public and reassignable. The Builder rejects null url, priority and cacheId
     * arguments; every other field may be null or false, which is its value when the Builder
     * leaves it unset.
     */
    public String cacheId;
    public ImageSource dataSource;
    public Function0 failureCallback;
    public Function0 finalCallback;
    public boolean preload;
    public Function0 successCallback;
    public boolean animated;
    public Priority priority;
    public Size targetSize;
    /**
     * hashCode calls url.hashCode() with no null check; the Builder's constructor rejects a null
     * url, so params built that way are safe to hash.
     */
    public String url;
    public Drawable placeholder;
    public ImageView.ScaleType placeholderScaleType;
    public Drawable errorDrawable;
    public ImageView.ScaleType errorScaleType;
    public ImageTransformation transformation;

    /**
     * Used by Builder.build: the marker argument, passed as null there, only makes this signature
     * distinct from the private constructor and is otherwise ignored.
     */
    public ImageLoaderParam(String url, ImageSource dataSource, Drawable placeholder, ImageView.ScaleType placeholderScaleType, Drawable errorDrawable, ImageView.ScaleType errorScaleType, ImageTransformation transformation, boolean preload, boolean animated, Size targetSize, Priority priority, String cacheId, Function0 successCallback, Function0 failureCallback, Function0 finalCallback, DefaultConstructorMarker marker) {
        this(url, dataSource, placeholder, placeholderScaleType, errorDrawable, errorScaleType, transformation, preload, animated, targetSize, priority, cacheId, successCallback, failureCallback, finalCallback);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ImageLoaderParam(String url, ImageSource dataSource, Drawable placeholder, ImageView.ScaleType placeholderScaleType, Drawable errorDrawable, ImageView.ScaleType errorScaleType, ImageTransformation transformation, boolean preload, boolean animated, Size targetSize, Priority priority, String cacheId, Function0 successCallback, Function0 failureCallback, Function0 finalCallback, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0x1 is never tested, so url is always taken as passed. Bits 0x2 through 0x4000
        // follow the parameter order from dataSource to finalCallback; the defaults are null for
        // objects, false for both flags and Priority.NORMAL for priority. For example, mask 0x482
        // keeps every argument except dataSource (null), preload (false) and priority (NORMAL).
        this(url, (defaultsMask & 2) != 0 ? null : dataSource, (defaultsMask & 4) != 0 ? null : placeholder, (defaultsMask & 8) != 0 ? null : placeholderScaleType,
                (defaultsMask & 0x10) != 0 ? null : errorDrawable, (defaultsMask & 0x20) != 0 ? null : errorScaleType, (defaultsMask & 0x40) != 0 ? null : transformation,
                (defaultsMask & 0x80) != 0 ? false : preload, (defaultsMask & 0x100) == 0 ? animated : false, (defaultsMask & 0x200) != 0 ? null : targetSize,
                (defaultsMask & 0x400) != 0 ? Priority.NORMAL : priority, (defaultsMask & 0x800) != 0 ? null : cacheId, (defaultsMask & 0x1000) != 0 ? null : successCallback,
                (defaultsMask & 0x2000) != 0 ? null : failureCallback, (defaultsMask & 0x4000) == 0 ? finalCallback : null);
    }

    /**
     * Mutable builder whose fields mirror the param; each with-method sets one field and returns
     * this for chaining. animated, targetSize and the three callbacks have no with-method here, so
     * they reach a built param only when the Builder is seeded from an existing one.
     */
    public static final class Builder {
        public String url;
        public Priority priority;
        public ImageSource dataSource;
        public Drawable placeholder;
        public ImageView.ScaleType placeholderScaleType;
        public Drawable errorDrawable;
        public ImageView.ScaleType errorScaleType;
        public ImageTransformation transformation;
        public boolean preload;
        public boolean animated;
        public Size targetSize;
        public String cacheId;
        public Function0 successCallback;
        public Function0 failureCallback;
        public Function0 finalCallback;

        /**
         * url must be non-null; priority starts at NORMAL and every other field at null or false.
         */
        public Builder(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.priority = Priority.NORMAL;
        }

        /**
         * Delegates to the url constructor first, so a null url fails its check, then copies the
         * other fourteen fields, replacing the NORMAL priority with the source's. Drawables,
         * callbacks and other references are assigned directly and so are shared with the source
         * param.
         */
        public Builder(ImageLoaderParam imageLoaderParam) {
            this(imageLoaderParam.getUrl());
            this.dataSource = imageLoaderParam.getDataSource();
            this.placeholder = imageLoaderParam.getPlaceholder();
            this.placeholderScaleType = imageLoaderParam.getPlaceholderScaleType();
            this.errorDrawable = imageLoaderParam.getErrorDrawable();
            this.errorScaleType = imageLoaderParam.getErrorScaleType();
            this.transformation = imageLoaderParam.getTransformation();
            this.preload = imageLoaderParam.getPreload();
            this.animated = imageLoaderParam.getAnimated();
            this.targetSize = imageLoaderParam.getTargetSize();
            this.priority = imageLoaderParam.getPriority();
            this.cacheId = imageLoaderParam.getCacheId();
            this.successCallback = imageLoaderParam.getSuccessCallback();
            this.failureCallback = imageLoaderParam.getFailureCallback();
            this.finalCallback = imageLoaderParam.getFinalCallback();
        }

        /**
         * Each call creates a new param from the current field values, so the Builder can be
         * changed and built again without altering params it already produced.
         */
        public final ImageLoaderParam build() {
            return new ImageLoaderParam(this.url, this.dataSource, this.placeholder, this.placeholderScaleType, this.errorDrawable, this.errorScaleType, this.transformation, this.preload, this.animated, this.targetSize, this.priority, this.cacheId, this.successCallback, this.failureCallback, this.finalCallback, null);
        }

        /**
         * Unlike most with-methods this one rejects null, so a cache id can be set but not cleared
         * through the Builder.
         */
        public final Builder withCacheId(String cacheId) {
            Intrinsics.checkNotNullParameter(cacheId, "cacheId");
            this.cacheId = cacheId;
            return this;
        }

        public final Builder withDataSource(ImageSource imageSource) {
            this.dataSource = imageSource;
            return this;
        }

        public final Builder withErrorDrawable(Drawable drawable) {
            this.errorDrawable = drawable;
            return this;
        }

        public final Builder withErrorScaleType(ImageView.ScaleType errorScale) {
            this.errorScaleType = errorScale;
            return this;
        }

        public final Builder withPlaceholderScaleType(ImageView.ScaleType placeholderScale) {
            this.placeholderScaleType = placeholderScale;
            return this;
        }

        public final Builder withPlaceholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public final Builder withPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        /**
         * Null is rejected here because hashCode calls priority.hashCode() without a check.
         */
        public final Builder withPriority(Priority priority) {
            Intrinsics.checkNotNullParameter(priority, "priority");
            this.priority = priority;
            return this;
        }

        public final Builder withTransformation(ImageTransformation transformation) {
            this.transformation = transformation;
            return this;
        }
    }

    public final ImageView.ScaleType getErrorScaleType() {
        return this.errorScaleType;
    }

    public final ImageSource getDataSource() {
        return this.dataSource;
    }

    public final String getUrl() {
        return this.url;
    }

    public final ImageView.ScaleType getPlaceholderScaleType() {
        return this.placeholderScaleType;
    }

    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    public final Drawable getErrorDrawable() {
        return this.errorDrawable;
    }

    public final ImageTransformation getTransformation() {
        return this.transformation;
    }

    public final boolean getAnimated() {
        return this.animated;
    }

    public final boolean getPreload() {
        return this.preload;
    }

    public final Function0 getSuccessCallback() {
        return this.successCallback;
    }

    public final Function0 getFailureCallback() {
        return this.failureCallback;
    }

    public final Function0 getFinalCallback() {
        return this.finalCallback;
    }

    public final Size getTargetSize() {
        return this.targetSize;
    }

    public final Priority getPriority() {
        return this.priority;
    }

    public final String getCacheId() {
        return this.cacheId;
    }

    /**
     * These are the only setters on the param itself. Since equals and hashCode include the
     * callbacks, changing one while the param is a key in a hash-based set or map leaves it filed
     * under a stale hash.
     */
    public final void setFinalCallback(Function0 function0) {
        this.finalCallback = function0;
    }

    public final void setFailureCallback(Function0 function0) {
        this.failureCallback = function0;
    }

    public final void setSuccessCallback(Function0 function0) {
        this.successCallback = function0;
    }

    /**
     * Compares all fifteen fields in turn and returns at the first mismatch: nullable references
     * through Intrinsics.areEqual, where null equals only null; the two scale types and priority
     * by identity as enum values; and the two flags by value. Drawables, transformation and
     * callbacks are equal only as far as their own equals says.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageLoaderParam)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((ImageLoaderParam) other).url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataSource, ((ImageLoaderParam) other).dataSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, ((ImageLoaderParam) other).placeholder)) {
            return false;
        }
        if (this.placeholderScaleType != ((ImageLoaderParam) other).placeholderScaleType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorDrawable, ((ImageLoaderParam) other).errorDrawable)) {
            return false;
        }
        if (this.errorScaleType != ((ImageLoaderParam) other).errorScaleType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformation, ((ImageLoaderParam) other).transformation)) {
            return false;
        }
        if (this.preload != ((ImageLoaderParam) other).preload) {
            return false;
        }
        if (this.animated != ((ImageLoaderParam) other).animated) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetSize, ((ImageLoaderParam) other).targetSize)) {
            return false;
        }
        if (this.priority != ((ImageLoaderParam) other).priority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheId, ((ImageLoaderParam) other).cacheId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.successCallback, ((ImageLoaderParam) other).successCallback)) {
            return false;
        }
        return Intrinsics.areEqual(this.failureCallback, ((ImageLoaderParam) other).failureCallback) && Intrinsics.areEqual(this.finalCallback, ((ImageLoaderParam) other).finalCallback);
    }

    /**
     * Standard 31-multiplier chain over the same fields in the same order as equals, with 0 for
     * each null reference, so equal params get equal hashes; overflow wraps as usual for int. For
     * example, url "a" (hash 97) gives urlHash 3007, and a null source then gives sourceHash (3007
     * + 0) * 31 = 93217.
     */
    @Override
    public int hashCode() {
        int urlHash = this.url.hashCode() * 31;
        ImageSource source = this.dataSource;
        int sourceHash = (urlHash + (source != null ? source.hashCode() : 0)) * 31;
        Drawable drawable = this.placeholder;
        int placeholderHash = (sourceHash + (drawable != null ? drawable.hashCode() : 0)) * 31;
        ImageView.ScaleType placeholderScale = this.placeholderScaleType;
        int placeholderScaleHash = (placeholderHash + (placeholderScale != null ? placeholderScale.hashCode() : 0)) * 31;
        Drawable drawable2 = this.errorDrawable;
        int errorDrawableHash = (placeholderScaleHash + (drawable2 != null ? drawable2.hashCode() : 0)) * 31;
        ImageView.ScaleType errorScale = this.errorScaleType;
        int errorScaleHash = (errorDrawableHash + (errorScale != null ? errorScale.hashCode() : 0)) * 31;
        ImageTransformation imageTransformation = this.transformation;
        // transformation, preload and animated are folded in one expression; Boolean.hashCode
        // gives 1231 for true and 1237 for false, and each step still multiplies by 31 before the
        // next term.
        int flagsHash = (((errorScaleHash + (imageTransformation != null ? imageTransformation.hashCode() : 0)) * 31 + Boolean.hashCode(this.preload)) * 31 + Boolean.hashCode(this.animated)) * 31;
        Size size = this.targetSize;
        // priority is dereferenced with no null check, so a param whose priority is null throws
        // here.
        int priorityHash = ((flagsHash + (size != null ? size.hashCode() : 0)) * 31 + this.priority.hashCode()) * 31;
        String str = this.cacheId;
        int cacheIdHash = (priorityHash + (str != null ? str.hashCode() : 0)) * 31;
        Function0 function0 = this.successCallback;
        int successHash = (cacheIdHash + (function0 != null ? function0.hashCode() : 0)) * 31;
        Function0 function02 = this.failureCallback;
        int failureHash = (successHash + (function02 != null ? function02.hashCode() : 0)) * 31;
        Function0 function03 = this.finalCallback;
        return failureHash + (function03 != null ? function03.hashCode() : 0);
    }

    /**
     * The only constructor that assigns fields; the public constructors reach it by delegation,
     * and it performs no checks of its own.
     */
    private ImageLoaderParam(String url, ImageSource dataSource, Drawable placeholder, ImageView.ScaleType placeholderScaleType, Drawable errorDrawable, ImageView.ScaleType errorScaleType, ImageTransformation transformation, boolean preload, boolean animated, Size targetSize, Priority priority, String cacheId, Function0 successCallback, Function0 failureCallback, Function0 finalCallback) {
        this.url = url;
        this.dataSource = dataSource;
        this.placeholder = placeholder;
        this.placeholderScaleType = placeholderScaleType;
        this.errorDrawable = errorDrawable;
        this.errorScaleType = errorScaleType;
        this.transformation = transformation;
        this.preload = preload;
        this.animated = animated;
        this.targetSize = targetSize;
        this.priority = priority;
        this.cacheId = cacheId;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.finalCallback = finalCallback;
    }
}
