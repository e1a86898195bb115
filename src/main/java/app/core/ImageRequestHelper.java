/*
 * Resolves per-request image options and failure results for coil requests. resolveOptions picks a
 * bitmap config, a scale and RGB_565 permission from the request and the target size.
 * fixHardwareConfig then downgrades a hardware config the gate rejects on the main thread and
 * turns off network reads while offline. error chooses the drawable for a failed request. The gate
 * built from the logger is shared by every hardware check.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;

import coil.request.NullRequestDataException;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestHelper {
    public final ImageLoaderRef imageLoader;
    public final NetworkMonitor sizeResolver;
    public final HardwareBitmapGate supportedConfigs;

    public ImageRequestHelper(ImageLoaderRef imageLoader, NetworkMonitor networkMonitor, ImageLoaderLogger logger) {
        this.imageLoader = imageLoader;
        this.sizeResolver = networkMonitor;
        this.supportedConfigs = HardwareBitmapGates.create(logger);
    }

    public final FailedResult error(ResultTarget resultTarget, Throwable throwable) {
        // A missing-data failure prefers the fallback drawable. When no fallback is set, or for
        // any other error, the error drawable is used instead, and it may be null.
        Drawable drawable = throwable instanceof NullRequestDataException ? resultTarget.getFallback() : null;
        if (drawable == null) {
            drawable = resultTarget.getError();
        }
        return new FailedResult(drawable, resultTarget, throwable);
    }

    public final ResultStatus fixHardwareConfig(ResultStatus options) {
        boolean changed;
        Bitmap.Config config = options.getConfig();
        AccessMode networkPolicy = options.getNetworkCachePolicy();
        // A hardware config the gate rejects on the main thread is replaced by ARGB_8888.
        boolean configValid = isConfigValidForHardware(options);
        if (configValid) {
            changed = false;
        } else {
            changed = true;
            config = Bitmap.Config.ARGB_8888;
        }
        // Network reads are switched off while the device is offline.
        if (options.getNetworkCachePolicy().getReadEnabled() && !this.sizeResolver.isOnline()) {
            changed = true;
            networkPolicy = AccessMode.DISABLED;
        }
        // The mask 16381 has every bit from 0 to 13 set except bit 1. The second argument, config,
        // and the fifteenth, networkPolicy, are therefore the only ones without a set bit. When
        // nothing changed, the same options object is returned.
        return changed ? ResultStatus.copy$default(options, null, config, null, null, null, false, false, false, null,
                null, null, null, null, null, networkPolicy, 16381, null) : options;
    }

    public final boolean isAllowedForMemory(ResultTarget resultTarget, TargetSize size) {
        // A non-hardware config needs no checks. A hardware config needs both the request's
        // permission and the gate's worker-thread check for this size.
        if (!BitmapConfigs.isHardware(resultTarget.getBitmapConfig())) {
            return true;
        }
        return isConfigAllowed(resultTarget, resultTarget.getBitmapConfig())
                && this.supportedConfigs.allowHardwareWorkerThread(size);
    }

    public final boolean isConfigAllowed(ResultTarget resultTarget, Bitmap.Config config) {
        if (!BitmapConfigs.isHardware(config)) {
            return true;
        }
        // Hardware is refused when the request disallows it.
        if (!resultTarget.getAllowHardware()) {
            return false;
        }
        resultTarget.getTarget();
        return true;
    }

    public final boolean isConfigValidForHardware(ResultStatus options) {
        return !BitmapConfigs.isHardware(options.getConfig()) || this.supportedConfigs.allowHardwareMainThread();
    }

    public final ResultStatus resolveOptions(ResultTarget resultTarget, TargetSize size) {
        Bitmap.Config config;
        ScaleMode scale;
        boolean allowRgb565 = false;
        // Falls back to ARGB_8888 when the transformations cannot use the requested config or
        // hardware is not allowed for this size.
        if (!supportsConfig(resultTarget) || !isAllowedForMemory(resultTarget, size)) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = resultTarget.getBitmapConfig();
        }
        SizeDimension width = size.getWidth();
        SizeDimension.Undefined undefined = SizeDimension.Undefined.INSTANCE;
        // An undefined width or height forces FIT, whatever scale the request asked for.
        if (Intrinsics.areEqual(width, undefined) || Intrinsics.areEqual(size.getHeight(), undefined)) {
            scale = ScaleMode.FIT;
        } else {
            scale = resultTarget.getScale();
        }
        // RGB_565 is permitted only when the request allows it, no transformations are set, and
        // the config is not ALPHA_8.
        if (resultTarget.getAllowRgb565() && resultTarget.getTransformations().isEmpty()
                && config != Bitmap.Config.ALPHA_8) {
            allowRgb565 = true;
        }
        return new ResultStatus(resultTarget.getContext(), config, resultTarget.getColorSpace(), size, scale,
                RequestSizes.allowInexactSize(resultTarget), allowRgb565, resultTarget.getPremultipliedAlpha(),
                resultTarget.getDiskCacheKey(), resultTarget.getHeaders(), resultTarget.getTags(),
                resultTarget.getParameters(), resultTarget.getMemoryCachePolicy(), resultTarget.getDiskCachePolicy(),
                resultTarget.getNetworkCachePolicy());
    }

    public final boolean supportsConfig(ResultTarget resultTarget) {
        // Without transformations any config passes. Otherwise the config must appear in
        // ImageUtils.validTransformationConfigs().
        return resultTarget.getTransformations().isEmpty()
                || ArraysKt.contains(ImageUtils.validTransformationConfigs(), resultTarget.getBitmapConfig());
    }

    public final RequestHandle createLifecycleHandle(ResultTarget resultTarget, Job job) {
        Lifecycle lifecycle = resultTarget.getLifecycle();
        resultTarget.getTarget();
        // The handle pairs the request's lifecycle with the running job.
        return new LifecycleRequestHandle(lifecycle, job);
    }
}
