/*
 * Composable body that emits one layout node using the theme's background color and a centered box
 * measure policy. It places a KeywordsSection, built with a new UploadFormViewModel, inside that
 * node. invoke unpacks the composer and the change flags and delegates to content.
 */
package app.core;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public final class SectionLambda implements Function2 {
    public static final SectionLambda INSTANCE = new SectionLambda();

    @Override
    public Object invoke(Object object, Object object2) {
        content((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i2) {
        // When the flags masked with 3 equal 2 and the composer is skipping, the group is skipped.
        // For example, flags 2 skip and flags 3 recompose.
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-756176480, i2, -1, "com.miririx.contributor.ui.metadata.components.ComposableSingletons$KeywordsSectionKt.lambda-2.<anonymous> (KeywordsSection.kt:118)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier backgroundModifier = BackgroundKt.d(companion, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.STABLE).getBackground(), null, 2, null);
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(PopupAlignment.Companion.getCenter(), false);
        int compositeKeyHash = CompositionUtils.currentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
        NodeUpdateListener.Companion companion2 = NodeUpdateListener.Default;
        Function0 defaultFactory = companion2.getDefaultFactory();
        // The node needs a valid applier; without one, invalidApplier is called before the node is
        // started.
        if (composer.getApplier() == null) {
            CompositionUtils.invalidApplier();
        }
        // While inserting, the node is created with the default factory; otherwise the existing
        // node is reused. The endNode call below closes it, so the two calls must stay paired.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(defaultFactory);
        } else {
            composer.useNode();
        }
        // Pushes the measure policy, composition locals, key hash and modifier onto the node
        // through the wrapped composer.
        Composer composer2 = Updater.wrap(composer);
        Updater.set(composer2, measurePolicy, companion2.getMeasurePolicyAction());
        Updater.set(composer2, localMap, companion2.getCompositionLocalMapAction());
        Function2 setCompositeKeyHash = companion2.getIntAction();
        // The key hash is stored and applied only while inserting or when it differs from the
        // remembered value, which avoids a redundant update on recomposition.
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), (Object) compositeKeyHash)) {
            composer2.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            composer2.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.set(composer2, materializedModifier, companion2.getModifierAction());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // A fresh view model is built every time this body runs.
        KeywordsSectionKt.KeywordsSection(new UploadFormViewModel(true, false, 2, null), composer, 0);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
