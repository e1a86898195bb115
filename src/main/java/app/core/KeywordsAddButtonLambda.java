/*
 * Renders the label of an elevated button. invoke unpacks the button scope, the composer and the
 * change flags, then calls content, which shows the keywords-add string resource using the theme's
 * content color and button typography.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordsAddButtonLambda implements Function3 {
    public static final KeywordsAddButtonLambda INSTANCE = new KeywordsAddButtonLambda();

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        content((ButtonScope) object, (Composer) object2, ((Number) object3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(ButtonScope buttonScope, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$ElevatedButton");
        // When the flags masked with 17 equal 16 and the composer is skipping, nothing changed and
        // the body is skipped. For example, flags 16 skip and flags 17 recompose.
        if ((i2 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end sit under the same isTraceInProgress check, and the start uses the
        // key that ComposableSingletons2 gave this lambda.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1217160489, i2, -1, "com.miririx.contributor.ui.metadata.components.ComposableSingletons$KeywordsSectionKt.lambda-1.<anonymous> (KeywordsSection.kt:106)");
        }
        TextKt.Text(StringResourcesKt.stringResource(StringResources2.metadata_keywords_add, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.STABLE).getContentColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyTheme.INSTANCE.getTypography(composer, TypographyTheme.STABLE).getButton(), composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
