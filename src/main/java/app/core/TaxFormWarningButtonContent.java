/*
 * Composable body for a button, shared as one INSTANCE. invoke unpacks the ButtonScope, composer
 * and change flags and draws one 16 sp text using the tax_form_dialog_action string. Compose
 * skipping and tracing wrap the drawing.
 */
package app.core;

public final class TaxFormWarningButtonContent implements Invokable3 {
    public static final TaxFormWarningButtonContent INSTANCE = new TaxFormWarningButtonContent();

    public TaxFormWarningButtonContent() {
    }

    @Override
    public Object invoke(
            Object obj,
            Object obj2,
            Object obj3) {
        renderButton((ButtonScope) obj, (ComposeContext) obj2, ((Number) obj3).intValue());
        return UnitValue.INSTANCE;
    }

    public final void renderButton(ButtonScope Button, ComposeContext composer, int i) {
        NullChecks.checkNotNullParameter(Button, "$this$Button");
        // For example, flags 16 give 16 & 17 equal to 16, so drawing is skipped when the composer
        // allows it, while 17 always draws.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are paired so they only emit while tracing is active.
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(-1973209942, i, -1, "com.miririx.contributor.ui.home.components.ComposableSingletons$TaxFormWarningComponentKt.lambda-1.<anonymous> (TaxFormWarningComponent.kt:72)");
        }
        TextComposables.text(StringResourceHelpers.stringResource(StringResources2.tax_form_dialog_action, composer, 0), null, 0L, TextUnits.sp(16), FontStyleValue.box(FontStyleValue.Companion.defaultStyle()), FontWeightValue.Companion.defaultWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131014);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }
}
