/*
 * Wraps a composable content lambda: invoke unboxes the composer and flags, and render calls the
 * wrapped content with flags 0 unless the call can be skipped.
 */
package app.core;

public final class TooltipContentWrapper implements Function2 {
    public final Function2 content;

    public TooltipContentWrapper(Function2 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((ComposerHandle) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void render(ComposerHandle composer, int changed) {
        // Flags of 2 mean the call is neither forced nor changed; for example, 2 with a skipping
        // composer skips, while 3 renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(1523123279, changed, -1, "com.example.ui.compose.views.TooltipPopup.<anonymous>.<anonymous> (TooltipPopup.kt:148)");
            }
            this.content.invoke(composer, 0);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        }
    }
}
