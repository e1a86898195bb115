/*
 * Composable slot that draws the dropdown arrow drawable with an empty content description,
 * rotated by the angle held in the captured rotation holder that rotateArrow updates.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core.ft3;
import app.core.kp5;
import app.core.lj7;
import app.core.op3;
import app.core.vp9;

public final class DropdownIcon implements Function2 {
    public final kp5 $rotation;

    public DropdownIcon(kp5 rotation) {
        this.$rotation = rotation;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object flagsArg) {
        render((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int flags) {
        // Skips when the composer allows it and the low flag bits show nothing to force.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1954548052, flags, -1, "com.miririx.contributor.ui.metadata.components.SpinnerTextView.<anonymous>.<anonymous> (SpinnerTextView.kt:102)");
        }
        // The rotation is read at render time, so a change made by rotateArrow takes effect on the
        // next draw.
        op3.a(vp9.b(ft3.k, DrawableResources.ic_dropdown, composer, 6), "", lj7.a(androidx.compose.ui.e.a_4, this.$rotation.c()), 0L, composer, 48, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
