/*
 * NegativeButtonLabel is the content of the cancel button: renderCustomDialog builds it around the
 * remembered negative-text state and wraps it in a composable lambda. invoke unpacks the row
 * scope, composer and changed flags, and renderLabel draws the text. Because the text is read from
 * the state during composition, the label shows the state's current value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

// Label composables for negative/positive actions using injected state
public final class NegativeButtonLabel implements Function3 {
    /**
     * The state is created and remembered in renderCustomDialog; this class only reads it.
     */
    public final MutableState negativeText;

    public NegativeButtonLabel(MutableState negativeText) {
        this.negativeText = negativeText;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        renderLabel((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

        public final void renderLabel(RowScope $this$TextButton, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
            // The label skips only when bit 4 is set and bit 0 is clear. For example, changed = 16
            // may skip, while changed = 17 always draws.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1400579020, changed, -1, "com.pixelarchive.ui.compose.views.CustomDialogUI.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConfirmDialogView.kt:140)");
                }
                // The label is drawn in AppColors.cancelLabelColor at normal weight.
                TextKt.text(ConfirmDialogView.negativeButtonText(this.negativeText), androidx.compose.foundation.layout.PaddingKt.l(androidx.compose.ui.Modifier.Companion, 0.0f, Dp.of(5), 0.0f, Dp.of(5), 5, null), AppColors.INSTANCE.cancelLabelColor(), 0L, null, FontWeight.Companion.normal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 197040, 0, 131032);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
}
