/*
 * Extends Android's TextPaint with cached text styling. Each setter compares the incoming value
 * with the stored one and writes to the paint only on a change, so repeating an identical style
 * costs one comparison. A brush becomes either a solid colour or a shader cached in a derived
 * state keyed by brush and size, and resetShader clears that cache together with the paint's
 * shader. A paint wrapper around this object is created lazily and reused for the blend mode,
 * stroke details and shader.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import kotlin.jvm.internal.Intrinsics;

public final class StyledTextPaint extends TextPaint {
    public Brush brush;
    /**
     * Despite its name, this holds a blend mode: it starts at defaultBlendMode and changes only
     * through setColorValue.
     */
    public int color;
    public DrawStyle drawStyle;
    public GraphicsPaint nativePaint;
    public PackedSize shaderSize;
    public State shaderState;
    public TextShadow shadow;
    public TextDecorationSet textDecoration;

    public StyledTextPaint(int flags, float density) {
        super(flags);
        // Sets TextPaint's public density field from the constructor argument.
        this.density = density;
        this.textDecoration = TextDecorationSet.Companion.none();
        this.color = DrawDefaults.Companion.defaultBlendMode();
        this.shadow = TextShadow.Companion.none();
    }

    public final void resetShader() {
        this.shaderState = null;
        this.brush = null;
        this.shaderSize = null;
        setShader((Shader) null);
    }

    public final int getColorValue() {
        return this.color;
    }

    /**
     * Creates the wrapper on first use and returns the same instance afterwards.
     */
    public final GraphicsPaint getNativePaint() {
        GraphicsPaint paint = this.nativePaint;
        if (paint != null) {
            return paint;
        }
        GraphicsPaint created = PaintAdapters.asComposePaint(this);
        this.nativePaint = created;
        return created;
    }

    public final void setColorValue(int color) {
        // Skips the wrapper call when the new blend mode equals the stored one.
        if (!BlendModes.same(color, this.color)) {
            getNativePaint().setBlendMode(color);
            this.color = color;
        }
    }

    public final void applyBrush(Brush brush, long size, float alpha) {
        // A null brush clears any shader; a solid brush becomes a plain colour whose alpha is
        // multiplied by alpha.
        if (brush == null) {
            resetShader();
        } else if (brush instanceof SolidColorBrush) {
            applyColor(ColorAlpha.modulate(((SolidColorBrush) brush).color(), alpha));
        } else if (brush instanceof ShaderFactoryBrush) {
            boolean sameSize = false;
            // The cached shader state is rebuilt only when the brush or size differs from the last
            // ones; otherwise the existing derived state is reused.
            if (Intrinsics.areEqual(this.brush, brush)) {
                PackedSize currentSize = this.shaderSize;
                sameSize = currentSize != null && PackedSize.same(currentSize.unbox(), size);
            }
            // packed NaN x NaN marks an unspecified size
            if (!sameSize && size != 9205357640488583168L) {
                this.brush = brush;
                this.shaderSize = PackedSize.box(size);
                this.shaderState = DerivedStates.derivedStateOf(new ShaderBrushProvider(brush, size));
            }
            // If no state was ever built, for instance when the first size was unspecified, the
            // shader is set to null.
            GraphicsPaint paint = getNativePaint();
            State state = this.shaderState;
            paint.setShader(state != null ? (Shader) state.getValue() : null);
            PaintAlpha.setAlpha(this, alpha);
        }
    }

    public final void applyColor(long color) {
        // The value 16 leaves the paint unchanged; any other colour replaces the shader so the
        // solid colour shows.
        if (color != 16) {
            setColor(ColorConversions.toArgb(color));
            resetShader();
        }
    }

    public final void setDrawStyle(DrawStyle drawStyle) {
        // Null or repeated styles are ignored, and styles other than FillStyle and StrokeStyle are
        // stored but change nothing on the paint.
        if (drawStyle != null && !Intrinsics.areEqual(this.drawStyle, drawStyle)) {
            this.drawStyle = drawStyle;
            if (Intrinsics.areEqual(drawStyle, FillStyle.INSTANCE)) {
                setStyle(Paint.Style.FILL);
            } else if (drawStyle instanceof StrokeStyle) {
                getNativePaint().setStyle(PaintingStyles.Companion.stroke());
                GraphicsPaint paint = getNativePaint();
                StrokeStyle stroke = (StrokeStyle) drawStyle;
                paint.setStrokeWidth(stroke.width());
                getNativePaint().setStrokeMiterLimit(stroke.miter());
                getNativePaint().setStrokeJoin(stroke.join());
                getNativePaint().setStrokeCap(stroke.cap());
                getNativePaint().setPathEffect(stroke.pathEffect());
            }
        }
    }

    public final void setShadow(TextShadow shadow) {
        if (shadow != null && !Intrinsics.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            // The blur radius goes through correctBlurRadius before it reaches setShadowLayer.
            if (Intrinsics.areEqual(shadow, TextShadow.Companion.none())) {
                clearShadowLayer();
            } else {
                setShadowLayer(ShadowBlur.correctBlurRadius(this.shadow.blurRadius()), Offsets.x(this.shadow.offset()), Offsets.y(this.shadow.offset()), ColorConversions.toArgb(this.shadow.color()));
            }
        }
    }

    public final void setTextDecoration(TextDecorationSet decoration) {
        if (decoration != null && !Intrinsics.areEqual(this.textDecoration, decoration)) {
            this.textDecoration = decoration;
            TextDecorationSet.Companion decorations = TextDecorationSet.Companion;
            // Both flags are recomputed from set membership, so removing underline from the set
            // also clears it on the paint.
            setUnderlineText(decoration.contains(decorations.underline()));
            setStrikeThruText(this.textDecoration.contains(decorations.lineThrough()));
        }
    }
}
