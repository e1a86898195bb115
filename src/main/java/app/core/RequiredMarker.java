/*
 * Composable slot for the field's required marker: when isRequired is set it draws an asterisk
 * followed by the localized "required" string in the ly7 palette color, and otherwise it draws
 * nothing.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core.di8;
import app.core.ly7;
import app.core.tv8;

public final class RequiredMarker implements Function2 {
    public final boolean $isRequired;

    public RequiredMarker(boolean isRequired) {
        this.$isRequired = isRequired;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object flagsArg) {
        render((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int flags) {
        // Skipped when the composer allows it and no forced recomposition is flagged in the low
        // bits.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-366977956, flags, -1, "com.miririx.contributor.ui.metadata.components.SpinnerTextView.<anonymous>.<anonymous> (SpinnerTextView.kt:98)");
        }
        // A false isRequired emits no text node, so the slot stays empty.
        if (this.$isRequired) {
            tv8.b("*" + di8.c(StringResources.common_form_field_required, composer, 0), null, ly7.a.f(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
