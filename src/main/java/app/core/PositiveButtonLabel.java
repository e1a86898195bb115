/*
 * PositiveButtonLabel is the content of the confirm button. It mirrors the cancel label, but reads
 * the positive-text state and draws white, bold text. renderCustomDialog constructs it and wraps
 * it in a composable lambda, and invoke unpacks the lambda arguments for renderLabel.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PositiveButtonLabel implements Function3 {
    /**
     * This holds the remembered positive button text owned by renderCustomDialog.
     */
    public final MutableState positiveText;

    public PositiveButtonLabel(MutableState positiveText) {
        this.positiveText = positiveText;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        renderLabel((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

        public final void renderLabel(RowScope $this$TextButton, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
            // The label skips only when bit 4 is set, bit 0 is clear and the composer reports
            // skipping; otherwise it draws.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1749426763, changed, -1, "com.pixelarchive.ui.compose.views.CustomDialogUI.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConfirmDialogView.kt:156)");
                }
                // The text comes from positiveButtonText, so a new state value shows on the next
                // composition.
                TextKt.text(ConfirmDialogView.positiveButtonText(this.positiveText), androidx.compose.foundation.layout.PaddingKt.l(androidx.compose.ui.Modifier.Companion, 0.0f, Dp.of(5), 0.0f, Dp.of(5), 5, null), Color.Companion.white(), 0L, null, FontWeight.Companion.bold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 197040, 0, 131032);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
}
