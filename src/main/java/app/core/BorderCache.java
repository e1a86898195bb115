/*
 * Mutable holder for a bitmap, a canvas, a draw scope and a path, with value equality over all
 * four fields. The static accessors read and write three of the fields on a given instance. The
 * path is created lazily by getBorderPath on first request and reused afterwards. Every field
 * feeds equals and hashCode, so changing a field, including the first getBorderPath call, changes
 * the hash of a cache already stored in a hash-based collection.
 */
package app.core;

public final class BorderCache {
    public DrawCanvas canvas;
    public CanvasScope canvasDrawScope;
    public ShapePath borderPath;
    public BitmapImage imageBitmap;

    public BorderCache() {
        // Mask 15 (binary 1111) sets bits 0x1 through 0x8, so all four fields start as null.
        this(null, null, null, null, 15, null);
    }
    
    public static final DrawCanvas getCanvas(final BorderCache cache) {
        return cache.canvas;
    }
    
    public static final CanvasScope getCanvasDrawScope(final BorderCache cache) {
        return cache.canvasDrawScope;
    }
    
    public static final BitmapImage getImageBitmap(final BorderCache cache) {
        return cache.imageBitmap;
    }
    
    public static final void setCanvas(final BorderCache cache, final DrawCanvas canvas) {
        cache.canvas = canvas;
    }
    
    public static final void setCanvasDrawScope(final BorderCache cache, final CanvasScope canvasDrawScope) {
        cache.canvasDrawScope = canvasDrawScope;
    }
    
    public static final void setImageBitmap(final BorderCache cache, final BitmapImage imageBitmap) {
        cache.imageBitmap = imageBitmap;
    }
    
    /**
     * Compares all four fields with null-aware equality; a non-BorderCache argument, including
     * null, gives false.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BorderCache) {
            final BorderCache borderCache = (BorderCache)other;
            if (!Checks.areEqual(this.imageBitmap, borderCache.imageBitmap)) {
                return false;
            }
            if (!Checks.areEqual(this.canvas, borderCache.canvas)) {
                return false;
            }
            if (!Checks.areEqual(this.canvasDrawScope, borderCache.canvasDrawScope)) {
                return false;
            }
            if (!Checks.areEqual(this.borderPath, borderCache.borderPath)) {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final BitmapImage imageBitmap = this.imageBitmap;
        int hashCode = 0;
        int hashCode2;
        if (imageBitmap == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = imageBitmap.hashCode();
        }
        final DrawCanvas canvas = this.canvas;
        int hashCode3;
        if (canvas == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = canvas.hashCode();
        }
        final CanvasScope canvasDrawScope = this.canvasDrawScope;
        int hashCode4;
        if (canvasDrawScope == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = canvasDrawScope.hashCode();
        }
        final ShapePath borderPath = this.borderPath;
        if (borderPath != null) {
            hashCode = borderPath.hashCode();
        }
        // Combines imageBitmap, canvas, canvasDrawScope and borderPath in that order with
        // multiplier 31; a null field contributes 0, so an all-null cache hashes to 0.
        return ((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31) + hashCode);
    }
    
    /**
     * After the first call borderPath is non-null, so the same instance may compare and hash
     * differently before and after this getter runs.
     */
    public final ShapePath getBorderPath() {
        ShapePath path;
        if ((path = this.borderPath) == null) {
            path = ShapePaths.create();
            this.borderPath = path;
        }
        return path;
    }
    
    @Override
    public String toString() {
        // Fields are printed in the same order that equals and hashCode use.
        final BitmapImage imageBitmap = this.imageBitmap;
        final DrawCanvas canvas = this.canvas;
        final CanvasScope canvasDrawScope = this.canvasDrawScope;
        final ShapePath borderPath = this.borderPath;
        final StringBuilder sb = new StringBuilder();
        sb.append("BorderCache(imageBitmap=");
        sb.append(imageBitmap);
        sb.append(", canvas=");
        sb.append(canvas);
        sb.append(", canvasDrawScope=");
        sb.append(canvasDrawScope);
        sb.append(", borderPath=");
        sb.append(borderPath);
        sb.append(')');
        return sb.toString();
    }
    
    /**
     * Stores each argument as given; any of them may be null.
     */
    public BorderCache(final BitmapImage imageBitmap, final DrawCanvas canvas, final CanvasScope canvasDrawScope, final ShapePath borderPath) {
        this.imageBitmap = imageBitmap;
        this.canvas = canvas;
        this.canvasDrawScope = canvasDrawScope;
        this.borderPath = borderPath;
    }
    
    // Uses null for every argument whose bit is set in mask.
    public BorderCache(final BitmapImage imageBitmap, final DrawCanvas canvas, final CanvasScope canvasDrawScope, final ShapePath borderPath, final int mask, final ConstructorMarker marker) {
        // For example, mask 0x5 sets bits 0x1 and 0x4, so imageBitmap and canvasDrawScope become
        // null while canvas and borderPath are kept.
        this((mask & 0x1) != 0 ? null : imageBitmap, (mask & 0x2) != 0 ? null : canvas, (mask & 0x4) != 0 ? null : canvasDrawScope, (mask & 0x8) != 0 ? null : borderPath);
    }
}
