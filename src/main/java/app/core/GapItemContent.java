/*
 * Renders a sample education gap item for composition. It builds an EducationGapItem titled
 * "Content Gap" with twenty generated sample strings. It then hands that item to
 * EducationItemComponent together with two remembered callbacks that ignore their arguments.
 * invoke is the Function2 entry point: it unboxes the change mask and delegates to render.
 * ComposableFactory wraps INSTANCE as gapItemLambda in EducationItemComposables.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.miririx.contributor.models.EducationGapItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

/**
 * Composable content showing a sample gap item with no-op callbacks.
 */
public final class GapItemContent implements Function2 {

    public static final GapItemContent INSTANCE = new GapItemContent();

    public static Unit noOpPair(String first, String second) {
        return invoke$lambda$1(first, second);
    }

    public static Unit noOpSingle(String value) {
        return invoke$lambda$0(value);
    }

    /**
     * Callback body for single-string events: it throws if the argument is null and otherwise does
     * nothing.
     */
    public static final Unit invoke$lambda$0(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Callback body for two-string events: both arguments must be non-null, and neither is used.
     */
    public static final Unit invoke$lambda$1(String it, String it2) {
        Intrinsics.checkNotNullParameter(it, "<unused var>");
        Intrinsics.checkNotNullParameter(it2, "<unused var>");
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(final Object $composer, final Object $changed) {
        this.render((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, final int $changed) {
        // When the low two bits of the change mask equal 2 and the composer reports it may skip,
        // the whole body is skipped and the group is closed.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key is the same one EducationItemComposables passes to
            // ComposableFactory.create for gapItemLambda.
            ComposerKt.traceEventStart(32746889, $changed, -1, "com.miririx.contributor.ui.education.components.ComposableSingletons$EducationItemComponentKt.lambda-2.<anonymous> (EducationItemComponent.kt:111)");
        }
        // Produces twenty strings; each one comes from SampleText.generate with an argument drawn
        // at random from 6 to 9, because the upper bound 10 is excluded.
        Iterable iterable = RangesKt.until(0, 20);
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            list.add(SampleText.generate(RangesKt.random(RangesKt.until(6, 10), Random.Default)));
        }
        EducationGapItem item = new EducationGapItem("Content Gap", "", "", "", "", list);
        // On the first composition rememberedValue returns the composer's Empty marker, so the
        // lambda is created once and stored. Later recompositions reuse the same instance, and the
        // group keys keep the two remembered slots apart.
        $composer.startReplaceGroup(50081028);
        Object rememberedSingle = $composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (rememberedSingle == composerCompanion.getEmpty()) {
            rememberedSingle = (Function1) value -> noOpSingle((String) value);
            $composer.updateRememberedValue(rememberedSingle);
        }
        Function1 singleCallback = (Function1) rememberedSingle;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(50081165);
        Object rememberedPair = $composer.rememberedValue();
        if (rememberedPair == composerCompanion.getEmpty()) {
            rememberedPair = (Function2) (first, second) -> noOpPair((String) first, (String) second);
            $composer.updateRememberedValue(rememberedPair);
        }
        Function2 pairCallback = (Function2) rememberedPair;
        $composer.endReplaceGroup();
        EducationItemComponentKt.EducationItemComponent(item, singleCallback, pairCallback, $composer, 432);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
