/*
 * Renders the label of the "See Brief" button as a Compose lambda taking a ButtonScope, a Composer
 * and a change mask. invoke unboxes these and calls render, which shows a localized text in the
 * theme's content color. EducationItemComposables exposes INSTANCE as videoBriefLambda.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable content for the "See Brief" button in an education item.
 */
public final class VideoBriefButtonContent implements Function3 {

    public static final VideoBriefButtonContent INSTANCE = new VideoBriefButtonContent();

    public final void render(final ButtonScope $this$Button, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips the body only when the masked bits equal 16 and the composer allows skipping.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key is the same one EducationItemComposables uses for videoBriefLambda.
            ComposerKt.traceEventStart(502384767, $changed, -1, "com.miririx.contributor.ui.education.components.ComposableSingletons$EducationItemComponentKt.lambda-1.<anonymous> (EducationItemComponent.kt:71)");
        }
        // Shows the education_vertical_video_see_brief string at 14 sp in the theme content color
        // with the label font weight; the other arguments keep their defaults.
        TextComposables.text(StringResources_androidKt.stringResource(StringResources2.education_vertical_video_see_brief, $composer, 0), null, AppTheme.INSTANCE.colors($composer, AppTheme.STABLE).contentColor(), TextUnits.sp(14), null, FontWeights.DEFAULTS.labelWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131026);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(final Object $this$Button, final Object $composer, final Object $changed) {
        this.render((ButtonScope) $this$Button, (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }
}
