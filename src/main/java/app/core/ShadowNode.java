/*
 * Draws a band of a given width around a shape from a cached draw modifier node. The constructor
 * delegates to a cache-building draw node whose builder derives the band width from radius and
 * size, creates the shape's outline, and dispatches on its kind to a rectangle, rounded or generic
 * routine, each returning a recorded DrawResult. The setters for brush, shape and radius
 * invalidate that cache only when the value changes, which makes the builder run again. A lazily
 * created BorderCache keeps a path, an offscreen bitmap, its canvas and a draw scope so rebuilds
 * can reuse them.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowNode extends DelegatingModifierNode {
    public Brush brush;
    /**
     * Cache-building draw node; calling invalidateDrawCache on it makes the builder in the
     * constructor run again.
     */
    public final DelegatingNode delegate;
    public TooltipShape shape;
    /**
     * Null until a routine first needs it, then kept and reused across rebuilds.
     */
    public BorderCache cache;
    /**
     * Band width in dp; the unspecified value maps to a 1 px band in the builder.
     */
    public float radius;

    public ShadowNode(float f, Brush brush, TooltipShape tooltipShape, DefaultConstructorMarker defaultConstructorMarker) {
        this(f, brush, tooltipShape);
    }

    /**
     * Static forwarders that let the builder lambda call the drawing routines with the node passed
     * explicitly.
     */
    public static final DrawResult access$drawRectangleShadow(ShadowNode shadowNode, CacheDrawScope cacheDrawScope, Brush brush, Outline.Rectangle rectangle, boolean fillArea, float strokeWidth) {
        return shadowNode.drawRectangleShadow(cacheDrawScope, brush, rectangle, fillArea, strokeWidth);
    }

    public static final DrawResult access$drawRoundedShadow(ShadowNode shadowNode, CacheDrawScope cacheDrawScope, Brush brush, Outline.Rounded rounded, long topLeft, long borderSize, boolean fillArea, float strokeWidth) {
        return shadowNode.drawRoundedShadow(cacheDrawScope, brush, rounded, topLeft, borderSize, fillArea, strokeWidth);
    }

    /**
     * For a band (fillArea false) the outline is rendered once into an offscreen bitmap sized to
     * its bounds, and the recorded lambda only draws that bitmap. When the band would cover the
     * whole shape, the outline is filled directly instead.
     */
    public final DrawResult drawRectangleShadow(CacheDrawScope cacheDrawScope, Brush brush, Outline.Rectangle rectangle, boolean fillArea, float strokeWidth) {
        if (!fillArea) {
            int bitmapConfig;
            ColorFilter colorFilter;
            // A solid brush gets an ARGB_8888 layer and is tinted with its colour at draw time.
            // Other brushes use ARGB_8888 with no filter.
            if (brush instanceof SolidBrush) {
                bitmapConfig = PixelFormat.Companion.getArgb8888();
                colorFilter = ColorFilter.Companion.tint$default(ColorFilter.Companion, ((SolidBrush) brush).getColor(), 0, 2, null);
            } else {
                bitmapConfig = PixelFormat.Companion.getArgb8888();
                colorFilter = null;
            }
            // The bitmap covers exactly this box, rounded up to whole pixels.
            FloatRect boundingBox = rectangle.getPath().getBounds();
            // The cache is created on first use here and in the non-uniform rounded branch.
            if (this.cache == null) {
                this.cache = new BorderCache(null, null, null, null, 15, null);
            }
            BorderCache brushCache = this.cache;
            Intrinsics.checkNotNull(brushCache);
            // Path covering the bounds minus the outline, used to clear everything outside the shape.
            Path2 preciseShadow = brushCache.getPath();
            // The cached path object is shared, so its old geometry must be cleared before the new
            // bounds and difference are added.
            preciseShadow.reset();
            Path2.addRect$default(preciseShadow, boundingBox, null, 2, null);
            preciseShadow.op(preciseShadow, rectangle.getPath(), PathOperation.Companion.getDifference());

            // Holds the bitmap in a box so the recorded lambda below can read it after it has been
            // chosen or replaced.
            ObjectRef objectRef = new ObjectRef();
            // Example: bounds of 100.3 by 40.0 give a bitmap size of 101 by 41 pixels.
            long sizePacked = IntSizeUtils.pack((int) (float) Math.ceil(boundingBox.getWidth()), (int) (float) Math.ceil(boundingBox.getHeight()));
            BorderCache brushCache2 = this.cache;
            Intrinsics.checkNotNull(brushCache2);
            ImageBitmap bitmap = BorderCache.getBitmap(brushCache2);
            Canvas canvas = BorderCache.getLayer(brushCache2);
            PixelFormat pixelFormat = bitmap != null ? PixelFormat.fromConfig(bitmap.getConfig()) : null;
            // Format check: an existing alpha-only bitmap, or one whose format matches the
            // ARGB_8888 config chosen above, is accepted for reuse.
            boolean areEqual = (pixelFormat == null ? false : PixelFormat.isSameFormat(pixelFormat.getValue(), PixelFormat.Companion.getAlpha8()))
                    || PixelFormat.matches(bitmapConfig, bitmap != null ? PixelFormat.fromConfig(bitmap.getConfig()) : null);
            // The stored bitmap and layer are reused unless either is missing, the draw area is
            // larger than the bitmap in either direction, or the format check failed. In that case
            // both are replaced, and the new pair is written back to the cache for later rebuilds.
            if (bitmap == null || canvas == null || SizeUtils.getWidth(cacheDrawScope.getSize()) > bitmap.getWidth() || SizeUtils.getHeight(cacheDrawScope.getSize()) > bitmap.getHeight() || !areEqual) {
                bitmap = ImageBitmapFactory.createImageBitmap$default(IntSize.getWidth(sizePacked), IntSize.getHeight(sizePacked), bitmapConfig, false, null, 24, null);
                BorderCache.setBitmap(brushCache2, bitmap);
                canvas = ComposeHelper.createScope(bitmap);
                BorderCache.setLayer(brushCache2, canvas);
            }
            // The offscreen draw scope is created once and kept in the cache.
            CanvasDrawScope canvasDrawScope = BorderCache.getCanvas(brushCache2);
            if (canvasDrawScope == null) {
                canvasDrawScope = new CanvasDrawScope();
                BorderCache.setCanvas(brushCache2, canvasDrawScope);
            }
            long drawSize = IntSizeUtils.toSize(sizePacked);
            LayoutDirection layoutDirection = cacheDrawScope.getLayoutDirection();
            // The shared scope's draw params are saved here and restored after rendering, so
            // pointing it at the offscreen canvas does not leak into its next use.
            CanvasDrawScope.DrawParams previousParams = canvasDrawScope.getDrawParams();
            Density previousDensity = previousParams.getDensity();
            LayoutDirection previousLayoutDirection = previousParams.getLayoutDirection();
            Canvas previousCanvas = previousParams.getCanvas();
            long previousSize = previousParams.getSize();
            CanvasDrawScope.DrawParams drawParams = canvasDrawScope.getDrawParams();
            drawParams.setDensity(cacheDrawScope);
            drawParams.setLayoutDirection(layoutDirection);
            drawParams.setCanvas(canvas);
            drawParams.setSize(drawSize);
            canvas.save();
            // The Clear blend mode erases the whole bitmap whatever the colour, removing pixels
            // left over from an earlier, possibly larger, drawing.
            long clearColor = Color.Companion.getBlack();
            BlendMode.Companion blendModes = BlendMode.Companion;
            DrawScope.drawColorRect$default(canvasDrawScope, clearColor, 0L, drawSize, 0.0f, null, null, blendModes.getClear(), 58, null);
            // Translating by the negative bounds origin maps the outline's top-left to pixel (0,0)
            // of the bitmap; the finally block below undoes it even if drawing throws.
            float offsetX = -boundingBox.getLeft();
            float offsetY = -boundingBox.getTop();
            canvasDrawScope.getDrawContext().getTransform().translate(offsetX, offsetY);
            try {
                // A stroke is centred on its path, so twice the band width leaves a full band on
                // the inner side. The clear pass below then erases whatever lies within the
                // difference path.
                DrawScope.drawPath$default(canvasDrawScope, rectangle.getPath(), brush, 0.0f, new Stroke(strokeWidth * 2, 0.0f, 0, 0, null, 30, null), null, 0, 52, null);
                float one = 1;
                // These factors grow the clear path by one pixel overall in each direction about
                // the centre; for a 101 px wide scope, 102/101 spreads it about half a pixel past
                // each side.
                float scaleX = (SizeUtils.getWidth(canvasDrawScope.getSize()) + one) / SizeUtils.getWidth(canvasDrawScope.getSize());
                float scaleY = (SizeUtils.getHeight(canvasDrawScope.getSize()) + one) / SizeUtils.getHeight(canvasDrawScope.getSize());
                long center = canvasDrawScope.getCenter();
                DrawContext drawContext = canvasDrawScope.getDrawContext();
                long savedSize = drawContext.getPackedSize();
                // The save and restore with the saved packed size keep the scale local to the
                // clear pass.
                drawContext.getCanvas().save();
                try {
                    drawContext.getTransform().scale(scaleX, scaleY, center);
                    DrawScope.drawPath$default(canvasDrawScope, preciseShadow, brush, 0.0f, null, null, blendModes.getClear(), 28, null);
                } finally {
                    drawContext.getCanvas().restore();
                    drawContext.setPackedSize(savedSize);
                }
            } finally {
                canvasDrawScope.getDrawContext().getTransform().translate(-offsetX, -offsetY);
            }
            // The layer canvas is restored and the saved params are put back in the same order
            // they were replaced.
            canvas.restore();
            CanvasDrawScope.DrawParams restoredParams = canvasDrawScope.getDrawParams();
            restoredParams.setDensity(previousDensity);
            restoredParams.setLayoutDirection(previousLayoutDirection);
            restoredParams.setCanvas(previousCanvas);
            restoredParams.setSize(previousSize);
            bitmap.prepareToDraw();
            // The box is filled only after the bitmap has been fully rendered and prepared.
            objectRef.element = bitmap;
            return cacheDrawScope.record(new Function1() {

                public final void invoke(ContentDrawScope contentDrawScope2) {
                    contentDrawScope2.beginPass();
                    float left = boundingBox.getLeft();
                    float top = boundingBox.getTop();
                    // The draw-time translation puts the bitmap back at the outline's bounds
                    // origin, and the tint chosen for a solid brush, if any, is applied as the
                    // image's colour filter.
                    contentDrawScope2.getDrawContext().getTransform().translate(left, top);
                    try {
                        DrawScope.drawImage$default(contentDrawScope2, (ImageBitmap) objectRef.element, 0L, sizePacked, 0L, 0L, 0.0f, null, colorFilter, 0, 0, 890, null);
                    } finally {
                        contentDrawScope2.getDrawContext().getTransform().translate(-left, -top);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((ContentDrawScope) obj);
                    return Unit.INSTANCE;
                }
            });
        }
        // The band covers the whole shape, so the rectangle outline is just filled with the brush
        // and no bitmap is used.
        return cacheDrawScope.record(new Function1() {

            public final void invoke(ContentDrawScope contentDrawScope2) {
                contentDrawScope2.beginPass();
                DrawScope.drawPath$default(contentDrawScope2, rectangle.getPath(), brush, 0.0f, null, null, 0, 60, null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ContentDrawScope) obj);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * topLeft and borderSize describe the rectangle inset by half the band, so a stroke of band
     * width centred on it runs from the outer edge inward. Uniform corners are drawn directly;
     * other corners go through a path built by ShadowHelpers.
     */
    public final DrawResult drawRoundedShadow(CacheDrawScope cacheDrawScope, Brush brush, Outline.Rounded rounded, long topLeft, long borderSize, boolean fillArea, float strokeWidth) {
        DrawResult drawResultN;
        if (RoundRectKt.hasUniformCornerRadii(rounded.getRoundRect())) {
            // With uniform radii, a single corner value stands for all four corners.
            long cornerRadius = rounded.getRoundRect().getCornerRadius();
            Stroke stroke = new Stroke(strokeWidth, 0.0f, 0, 0, null, 30, null);
            float halfStroke = strokeWidth / 2;
            drawResultN = cacheDrawScope.record(new Function1() {

                public final void invoke(ContentDrawScope contentDrawScope2) {
                    contentDrawScope2.beginPass();
                    // The band covers the whole shape, so the full rectangle with the corner
                    // radius is drawn with the brush.
                    if (fillArea) {
                        DrawScope.drawRect$default(contentDrawScope2, brush, 0L, 0L, cornerRadius, 0.0f, null, null, 0, 246, null);
                    } else if (PackedFloats.unpackX(cornerRadius) < halfStroke) {
                        float inset = strokeWidth;
                        float width = SizeUtils.getWidth(contentDrawScope2.getSize()) - strokeWidth;
                        float height = SizeUtils.getHeight(contentDrawScope2.getSize()) - strokeWidth;
                        int intersect = SetOperation.Companion.getDifference();
                        DrawContext drawContext = contentDrawScope2.getDrawContext();
                        // The size is saved so that it and the canvas state are restored even if
                        // drawing throws.
                        long size = drawContext.getPackedSize();
                        drawContext.getCanvas().save();
                        try {
                            drawContext.getTransform().clipRect(inset, inset, width, height, intersect);
                            DrawScope.drawRect$default(contentDrawScope2, brush, 0L, 0L, cornerRadius, 0.0f, null, null, 0, 246, null);
                        } finally {
                            drawContext.getCanvas().restore();
                            drawContext.setPackedSize(size);
                        }
                    } else {
                        // A stroke of band width on the half-inset rectangle: at 100 by 40 with a
                        // band of 8 it sits at (4,4) with size 92 by 32 and covers 0 to 8 px in
                        // from each edge. The corner radius goes through ShadowHelpers.clampRadius
                        // with halfStroke.
                        DrawScope.drawRect$default(contentDrawScope2, brush, topLeft, borderSize, ShadowHelpers.clampRadius(cornerRadius, halfStroke), 0.0f, stroke, null, 0, 208, null);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((ContentDrawScope) obj);
                    return Unit.INSTANCE;
                }

            });
        } else {
            if (this.cache == null) {
                this.cache = new BorderCache(null, null, null, null, 15, null);
            }
            BorderCache brushCache = this.cache;
            Intrinsics.checkNotNull(brushCache);
            // The path is built into the cached path object, so each rebuild overwrites it; the
            // band width and fillArea are passed on to the helper that shapes it.
            Path2 path = ShadowHelpers.createRoundRectPath(brushCache.getPath(), rounded.getRoundRect(), strokeWidth, fillArea);
            drawResultN = cacheDrawScope.record(new Function1() {

                public final void invoke(ContentDrawScope contentDrawScope2) {
                    contentDrawScope2.beginPass();
                    DrawScope.drawPath$default(contentDrawScope2, path, brush, 0.0f, null, null, 0, 60, null);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((ContentDrawScope) obj);
                    return Unit.INSTANCE;
                }

            });
        }
        return drawResultN;
    }

    public final Brush getBrush() {
        return this.brush;
    }

    /**
     * Each setter compares before assigning and invalidates the draw cache only on a real change,
     * so repeated equal updates keep the recorded drawing.
     */
    public final void setShape(TooltipShape tooltipShape) {
        if (!Intrinsics.areEqual(this.shape, tooltipShape)) {
            this.shape = tooltipShape;
            this.delegate.invalidateDrawCache();
        }
    }

    public final TooltipShape getShape() {
        return this.shape;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setBrush(Brush brush) {
        if (!Intrinsics.areEqual(this.brush, brush)) {
            this.brush = brush;
            this.delegate.invalidateDrawCache();
        }
    }

    public final void setRadius(float f) {
        // The radius is compared with Dp equality, following the same pattern as setShape.
        if (!Dp.equalsValue(radius, f)) {
            radius = f;
            this.delegate.invalidateDrawCache();
        }
    }

    private ShadowNode(float f, Brush brush, TooltipShape tooltipShape) {
        this.radius = f;
        this.brush = brush;
        this.shape = tooltipShape;
        // The node's drawing is delegated to a cache-building node; this builder runs again after
        // each invalidateDrawCache.
        this.delegate = (DelegatingNode) delegate(androidx.compose.ui.draw.a.a(new Function1() {

            public final DrawResult invoke(CacheDrawScope cacheDrawScope) {
                DrawResult drawResult;
                // Drawing happens only for a non-negative radius in pixels and a non-empty area;
                // otherwise only the content is drawn.
                if (cacheDrawScope.toPx(ShadowNode.this.getRadius()) >= 0.0f && SizeUtils.minDimension(cacheDrawScope.getSize()) > 0.0f) {
                    float f2;
                    // An unspecified radius becomes a 1 px band; any other radius is rounded up to
                    // whole pixels.
                    if (Dp.equalsValue(ShadowNode.this.getRadius(), Dp.Companion.getUnspecified())) {
                        f2 = 1.0f;
                    } else {
                        f2 = (float) Math.ceil(cacheDrawScope.toPx(ShadowNode.this.getRadius()));
                    }
                    float minDimension = SizeUtils.minDimension(cacheDrawScope.getSize());
                    float two = 2;
                    // The band is capped at half the shorter side, rounded up. For example, at 100
                    // by 40 px a radius of 8 px stays 8, while a radius of 30 px becomes 20.
                    final float fMin = Math.min(f2, (float) Math.ceil(minDimension / two));
                    float half = fMin / two;
                    // The offset is half the band in from each edge, and the size shrinks each
                    // side by the band: for 100 by 40 with a band of 8, that is (4,4) and 92 by
                    // 32.
                    final long size = OffsetUtils.pack(half, half);
                    final long size2 = SizeFactory.pack(SizeUtils.getWidth(cacheDrawScope.getSize()) - fMin, SizeUtils.getHeight(cacheDrawScope.getSize()) - fMin);
                    boolean fillArea;
                    // fillArea is set when two bands exceed the shorter side, which the cap allows
                    // only for odd sizes: a 41 px side caps the band at 21, and 42 > 41.
                    if (two * fMin > SizeUtils.minDimension(cacheDrawScope.getSize())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }

                    // The outline built from the current shape, size and layout direction picks
                    // the routine; any outline kind other than the three handled throws
                    // NoWhenBranchMatchedException.
                    Outline outlineCreateOutline = ShadowNode.this.getShape().createOutline(cacheDrawScope.getSize(), cacheDrawScope.getLayoutDirection(), cacheDrawScope);
                    if (outlineCreateOutline instanceof Outline.Rectangle) {
                        drawResult = ShadowNode.access$drawRectangleShadow(ShadowNode.this, cacheDrawScope, ShadowNode.this.getBrush(), (Outline.Rectangle) outlineCreateOutline, fillArea, fMin);
                    } else if (outlineCreateOutline instanceof Outline.Rounded) {
                        drawResult = ShadowNode.access$drawRoundedShadow(ShadowNode.this, cacheDrawScope, ShadowNode.this.getBrush(), (Outline.Rounded) outlineCreateOutline, size, size2, fillArea, fMin);
                    } else {
                        if (!(outlineCreateOutline instanceof Outline.Generic)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        drawResult = ShadowHelpers.drawGenericShadow(cacheDrawScope, ShadowNode.this.getBrush(), size, size2, fillArea, fMin);
                    }
                } else {
                    drawResult = ShadowHelpers.drawContentOnly(cacheDrawScope);
                }
                return drawResult;
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((CacheDrawScope) obj);
            }
        }));
    }
}
