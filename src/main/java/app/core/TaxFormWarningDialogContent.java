/*
 * Composable body for the dialog content, shared as one INSTANCE. invoke unpacks the composer and
 * change flags. renderContent remembers one no-op callback inside a replace group, then passes it
 * to TaxFormWarningComponent with tracing around the call.
 */
package app.core;

public final class TaxFormWarningDialogContent implements Invokable2 {
    public static final TaxFormWarningDialogContent INSTANCE = new TaxFormWarningDialogContent();

    public TaxFormWarningDialogContent() {
    }

    private static final UnitValue unitLambda() {
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((ComposeContext) p1, ((Number) p2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void renderContent(ComposeContext composer, int i) {
        // For example, flags 2 give 2 & 3 equal to 2, so rendering is skipped when the composer
        // allows it.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(844724422, i, -1, "com.miririx.contributor.ui.home.components.ComposableSingletons$TaxFormWarningComponentKt.lambda-2.<anonymous> (TaxFormWarningComponent.kt:88)");
        }
        composer.startReplaceGroup(1806883033);
        Object callback = composer.rememberedValue();
        // rememberedValue returns the empty sentinel only before anything is stored, so the lambda
        // is created once and reused on recomposition.
        if (callback == ComposeContext.Companion.getEmpty()) {
            callback = (Invokable0) () -> TaxFormWarningDialogContent.unitLambda();
            composer.updateRememberedValue(callback);
        }
        composer.endReplaceGroup();
        TaxFormWarningComponentKt.TaxFormWarningComponent((Invokable0) callback, composer, 6);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }
}
