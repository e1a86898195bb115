/*
 * Composable button content that draws the localized camera label as text at 16 sp, with a
 * matching 16 sp line height, the button font weight and the button text color, wrapped in trace
 * events when tracing is active.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CameraOptionLambda implements ComposableLambda {
    public static final CameraOptionLambda INSTANCE = new CameraOptionLambda();

    @Override // app.core.ComposableLambda
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((ButtonScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(ButtonScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Draws unless i masked with 17 equals 16 and the composer allows skipping, in which case
        // the whole group is skipped; for example i = 16 may skip, while i = 17 always draws.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key matches the key used to create cameraOption in
                // SelectSourceDialogSingletons.
                ComposerKt.traceEventStart(813114910, i, -1, "com.miririx.contributor.ui.release_create.components.ComposableSingletons$SelectSourceDialogKt.lambda-1.<anonymous> (SelectSourceDialog.kt:53)");
            }
            String label = StringResolver.getString(StringResources.common_camera, composer, 0);
            long fontSize = TextUnits.sp(16);
            long lineHeight = TextUnits.sp(16);
            FontWeight fontWeight = FontWeight.Companion.getButtonWeight();
            long textColor = ColorValues.Companion.getButtonTextColor();
            TextComponent.draw(label, androidx.compose.foundation.layout.e.l(androidx.compose.ui.e.a_4, Dp.of(16), 0.0f, Dp.of(16), 0.0f, 10, null), textColor, fontSize, null, fontWeight, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 200112, 6, 130000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
