package app.core;

public abstract class AlphaModifierKt {
    public static final androidx.compose.ui.e alpha(androidx.compose.ui.e eVar, float f) {
        if (f == 1.0f) {
            return eVar;
        }
        // Reached for every f other than exactly 1.0f, including negatives and NaN.
        return androidx.compose.ui.graphics.b.c(eVar, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, f, 0.0f, 0L, null, false, null, 0L, 0L, 0, 130815, null);
    }
}
