/*
 * Supplies the shader that its brush, cast to ShaderFactoryBrush, makes for one fixed size;
 * StyledTextPaint wraps it in derivedStateOf.
 */
package app.core;

import android.graphics.Shader;

public final class ShaderBrushProvider extends Lambda implements Function0 {
    public final Brush brush;
    public final long size;

    public ShaderBrushProvider(Brush brush, long size) {
        super(0);
        this.brush = brush;
        this.size = size;
    }

    @Override
    public final Shader invoke() {
        return ((ShaderFactoryBrush) this.brush).createShader(this.size);
    }
}
