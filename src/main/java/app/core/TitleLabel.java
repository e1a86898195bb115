/*
 * Composable slot that draws the field title as text, passing c53.d.b() as its style argument and
 * leaving the other parameters at their defaults.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core.c53;
import app.core.tv8;

public final class TitleLabel implements Function2 {
    public final String $title;

    public TitleLabel(String title) {
        this.$title = title;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object flagsArg) {
        render((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int flags) {
        // Skipped when the composer allows it and the low flag bits request no forced
        // recomposition.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1243035151, flags, -1, "com.miririx.contributor.ui.metadata.components.SpinnerTextView.<anonymous>.<anonymous> (SpinnerTextView.kt:95)");
        }
        // The 196608 flag marks the style argument as static, so only the title text is tracked
        // for changes.
        tv8.b(this.$title, null, 0L, 0L, null, c53.d.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
