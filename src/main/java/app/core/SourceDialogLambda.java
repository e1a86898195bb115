/*
 * Composable that shows the select-source dialog with a callback that ignores the chosen
 * ImageSource, keeping that callback in the composer's remembered slot so recompositions reuse it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SourceDialogLambda implements Function2 {
    public static final SourceDialogLambda INSTANCE = new SourceDialogLambda();

    @Override // app.core.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public static final Unit render$lambda$0(ImageSource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Skipped only when the low two bits of i equal 2 and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1364849519, i, -1, "com.miririx.contributor.ui.release_create.components.ComposableSingletons$SelectSourceDialogKt.lambda-3.<anonymous> (SelectSourceDialog.kt:88)");
            }
            composer.startReplaceGroup(-266682862);
            Object remembered = composer.rememberedValue();
            // The empty marker means nothing is stored in this slot yet, so the callback is
            // created and stored; later passes read the stored instance.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1) given -> render$lambda$0((ImageSource) given);
                composer.updateRememberedValue(remembered);
            }
            Function1 onSelect = (Function1) remembered;
            composer.endReplaceGroup();
            SelectSourceDialog.showSelectSourceDialog(onSelect, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
