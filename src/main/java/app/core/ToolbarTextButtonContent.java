/*
 * Composable content for the toolbar's text button: it reads the current label from the held state
 * and draws it as text in a theme color. ToolbarViewKt wraps it in a keyed composable lambda and
 * passes it as button content only when the label is non-empty.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.core.iy7;
import app.core.sv8;

public final class ToolbarTextButtonContent implements Function3 {
    /**
     * The same state object ToolbarViewKt remembers for the label; reading it here during
     * composition ties this lambda to its value.
     */
    public final MutableState titleState;

    public ToolbarTextButtonContent(MutableState mutableState) {
        this.titleState = mutableState;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        drawButtonLabel((RowScope) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void drawButtonLabel(RowScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");

        // Skips only when bit 0 is clear, bit 4 is set (i & 0x11 == 16) and the composer can skip.
        // For example, i = 16 may skip, but i = 17 always redraws.
        if ((i & 0x11) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1138150301,
                        i,
                        -1,
                        "com.example.ui.compose.views.ToolbarView.<anonymous>.<anonymous> (ToolbarView.kt:56)"
                );
            }

            // Only the text and the color are supplied; 0x1fffa leaves bits 0 and 2 clear and
            // marks every other argument as defaulted.
            sv8.b(
                    ToolbarViewKt.readTitleText(this.titleState),
                    null,
                    iy7.a.b(composer, 6).s(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    0x1fffa
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
