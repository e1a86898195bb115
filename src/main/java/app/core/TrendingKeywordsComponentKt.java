/*
 * Adds a trending-keywords table to a Compose lazy list and supplies the composables it is built
 * from. trendingKeywordsComponent registers one header item, then one row item per
 * TrendingSearchItem; each row forwards a tap on its keyword cell to the caller's callback. Header
 * and rows split their width with the same weights, 0.4 and 0.6, and inside the second column both
 * split again 0.6/0.4, so labels line up over cells. Every composable folds per-parameter change
 * flags into one int, skips when nothing it reads changed, and re-registers itself through
 * updateScope. borderColor and the two drawBehind border modifiers are shared by header, rows and
 * cells, and the header keeps a remembered spacing state that a size callback writes.
 */
package app.core;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.TextUnitKt;
import com.miririx.contributor.models.DemandType;
import com.miririx.contributor.models.TrendingSearchItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class TrendingKeywordsComponentKt {
    /**
     * Extension on LazyListScope, so it runs inside a lazy-list builder and adds items instead of
     * drawing anything itself. It registers one header item followed by list.size() row items.
     * Rows read the captured list by index only when they compose, so each row shows whatever the
     * list holds at that index then. onItemClick receives the keyword of the row whose first cell
     * was tapped.
     */
    public static final void trendingKeywordsComponent(LazyListScope lazyListScope, final List<TrendingSearchItem> list, final Function1<? super String, Unit> function1) {
        Intrinsics.checkNotNullParameter(lazyListScope, "<this>");
        Intrinsics.checkNotNullParameter(list, "trendingKeywordItems");
        Intrinsics.checkNotNullParameter(function1, "onItemClick");
        // An empty list adds nothing at all, not even the header, so the surrounding list shows no
        // sign of the table.
        if (list.isEmpty()) {
            return;
        }
        // Header item: the mask 3 leaves both key and content type at their defaults. The numeric
        // key passed to composableLambdaInstance identifies this lambda to the runtime across
        // recompositions.
        LazyListScope.item$default(lazyListScope, null, null, ComposableLambdaKt.composableLambdaInstance(168081088, true, new Function3<LazyItemScope, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(LazyItemScope lazyItemScope2, Composer composer, Integer num) {
                invoke(lazyItemScope2, composer, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(LazyItemScope lazyItemScope2, Composer composer, int i) {
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                // The lambda never reads its LazyItemScope. Skipping needs bit 0, the force bit,
                // to be clear and the bit worth 16 to be set, and the composer must allow
                // skipping. Otherwise the header is composed again.
                if ((i & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // Trace begin and trace end are each guarded by isTraceInProgress, so trace events
                // appear only while a trace is running. The same guard wraps every body in this
                // file.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(168081088, i, -1, "com.miririx.contributor.ui.home.components.trendingKeywordsComponent.<anonymous> (TrendingKeywordsComponent.kt:73)");
                }
                // Passes the column weights 0.4 and 0.6 with flags 54 (6 + 48), which put 6 into
                // each float's three-bit slot. The header's changed() checks only run for a slot
                // that arrives as 0, so neither float is compared. Also, 54 & 19 = 18, so the
                // header's skip test matches whenever the composer is skipping.
                TrendingKeywordsComponentKt.TrendingKeywordsHeader(0.4f, 0.6f, composer, 54);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }), 3, null);
        // Row items with a null key, so the lazy list identifies rows by position. The
        // content-type function calls list.get(i) and passes the item to NullResultFunction, which
        // returns null for every index, so all rows share one content type.
        lazyListScope.items(list.size(), null, new Function1<Integer, Object>() {
            public final Object invoke(int i) {
                NullResultFunction nullResultFunction = NullResultFunction.INSTANCE;
                return nullResultFunction.invoke(list.get(i));
            }

            @Override
            public Object invoke(Integer num) {
                return invoke(num.intValue());
            }
        }, ComposableLambdaKt.composableLambdaInstance(-632812321, true, new Function4<LazyItemScope, Integer, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(LazyItemScope lazyItemScope2, Integer num, Composer composer, Integer num2) {
                invoke(lazyItemScope2, num.intValue(), composer, num2.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(LazyItemScope lazyItemScope2, int i, Composer composer, int i2) {
                int i3;
                // Change-flag layout used throughout: bit 0 forces a rerun, then each parameter
                // owns three bits. Here the item scope uses bits 1-3 and the index uses bits 4-6.
                // A zero slot means the caller did not know, so the composer is asked. The scope
                // slot then gets 4 for changed or 2 for same, and the index slot gets 32 or 16.
                if ((i2 & 6) == 0) {
                    if (composer.changed(lazyItemScope2)) {
                        i3 = 4;
                    } else {
                        i3 = 2;
                    }
                    i2 |= i3;
                }
                if ((i2 & 48) == 0) {
                    i2 |= composer.changed(i) ? 32 : 16;
                }
                // 147 = 1 + 2 + 16 + 128 and the target is 146, so skipping needs the force bit
                // clear, scope and index both marked same, and the bit worth 128 set by the
                // caller. A changed index sets 32 instead of 16, which fails the test and composes
                // the row.
                if (!((i2 & 147) == 146 && composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Reads the list captured at registration at the composed index, so an index
                    // past the list's end at that moment would throw from List.get.
                    TrendingSearchItem trendingSearchItem = list.get(i);
                    composer.startReplaceableGroup(-6025202);
                    // Row weights 0.4 and 0.6 match the header's. Flags 432 (48 + 384) put 6 into
                    // TrendingItemRow's two float slots, so it never compares them. The item and
                    // callback slots stay 0, so TrendingItemRow compares those itself.
                    TrendingKeywordsComponentKt.TrendingItemRow(trendingSearchItem, 0.4f, 0.6f, function1, composer, 432);
                    composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                // Reached only when the skip test matched: the composer jumps past this item's
                // group and keeps the UI it produced before.
                composer.skipToGroupEnd();
            }
        }));
    }

    /**
     * Composes the header strip as five nested layout nodes. An outer row holds a first column of
     * weight f with the search-term label. Beside it sits a second column of weight f2, which
     * holds a demand part (weight 0.6) and a results part (weight 0.4), each a label plus a
     * HeaderMarker. The first column is sized from a remembered spacing state that the demand part
     * overwrites through onSizeChanged, so after the first layout the header can compose again
     * with the measured value. Nodes are opened with startReusableNode and closed with endNode in
     * reverse order; each of the five opens has one close.
     */
    public static final void TrendingKeywordsHeader(final float f, final float f2, Composer composer, final int i) {
        int i2 = i;
        Composer startRestartGroup = composer.startRestartGroup(781883152);
        // Each float is compared only when its slot came in as 0. f fills bits 1-3 with 4 or 2,
        // and f2 fills bits 4-6 with 32 or 16. From trendingKeywordsComponent both slots arrive as
        // 6, so neither changed() call runs.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(f) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(f2) ? 32 : 16;
        }
        // 19 keeps the force bit and the low bit of each float slot, and 18 means both floats are
        // the same with no force. Example: flags 54 give 54 & 19 = 18, so the body is skipped
        // whenever the composer is skipping. A restart passes i | 1, which makes the result odd,
        // so it never equals 18.
        if ((i2 & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(781883152, i2, -1, "com.miririx.contributor.ui.home.components.TrendingKeywordsHeader (TrendingKeywordsComponent.kt:103)");
            }
            // Remember pattern: the state is created only while the slot still holds the
            // composer's empty marker, which happens on first composition. It is then stored, so
            // every later recomposition gets the same MutableState. Without this, each
            // recomposition would reset spacing to its starting value, built from 30 through Dp.i
            // and Dp.e, and drop the value written by the size callback.
            startRestartGroup.startReplaceableGroup(1780287670);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = SnapshotStateKt.mutableStateOf$default(Dp.e(Dp.i(30)), null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // The state holds a Dp object: getSpacing unwraps it with Dp.o and setSpacing wraps a
            // float back with Dp.e.
            final MutableState mutableState = (MutableState) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            Modifier.Companion companion2 = Modifier.Companion;
            // Outer row modifier chain, built in order: fillMaxWidth, then PaddingKt.l with 16, 8
            // and 16, then BorderKt.f with width 1, the border color and a RoundedCornerShapeKt.d
            // shape from 6, 6, 0 and 0.
            Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(companion2, 0.0f, 1, null);
            float f3 = 8;
            float top = Dp.i(f3);
            float f4 = 16;
            Modifier padding = PaddingKt.l(fillMaxWidth, Dp.i(f4), top, Dp.i(f4), 0.0f, 8, null);
            float f5 = 1;
            float borderWidth = Dp.i(f5);
            // borderColor is read here for the outer border. The first column calls it again, and
            // each call opens its own replaceable group, so both reads follow the current theme.
            long headerBorderColor = borderColor(startRestartGroup, 0);
            float f6 = 6;
            float topStart = Dp.i(f6);
            float topEnd = Dp.i(f6);
            float f7 = 0;
            float bottomStart = Dp.i(f7);
            Modifier border = BorderKt.f(padding, borderWidth, headerBorderColor, RoundedCornerShapeKt.d(topStart, topEnd, Dp.i(f7), bottomStart));
            Alignment.Companion alignment = Alignment.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.e(), alignment.h(), startRestartGroup, 48);
            // Node-emitting sequence used for every layout node in this file. It reads the
            // composite key hash and the current local map, materializes the modifier, then starts
            // a reusable node. The node is created only while the composer is inserting; otherwise
            // the existing one is reused.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, border);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion3.getConstructor();
            // A null applier means this composer cannot emit layout nodes, so
            // ComposablesKt.invalidApplier is called before any node work starts.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // Updater.g is called with the measure policy, the resolved locals and, after the hash
            // step, the materialized modifier, each paired with the matching
            // ComposeUiNode.Companion setter.
            Composer updater = Updater.b(startRestartGroup);
            Updater.g(updater, rowMeasurePolicy, companion3.getSetMeasurePolicy());
            Updater.g(updater, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion3.getSetCompositeKeyHash();
            // The key hash is stored and applied only while inserting or when it differs from the
            // value remembered on the updater, so an unchanged hash costs one comparison per
            // recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.g(updater, materializeModifier, companion3.getSetModifier());
            // Children of the outer row take their weight through RowScopeInstance, so the weight
            // calls below act on this row's children.
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // First column: RowScope weight f (0.4 from the list builder), then
            // rightBorderModifier, then SizeKt.i with the current spacing value, then PaddingKt.l
            // with 8. Reading the MutableState here during composition subscribes the header to
            // it, so each write from the size callback reruns the header with the new value.
            Modifier boxModifier = PaddingKt.l(SizeKt.i(rightBorderModifier(RowScope.weight$default(rowScope, companion2, f, false, 2, null), Dp.i(f5), borderColor(startRestartGroup, 0)), getSpacing(mutableState)), Dp.i(f3), 0.0f, 0.0f, 0.0f, 14, null);
            // The box around the search-term label gets its measure policy from
            // maybeCachedBoxMeasurePolicy with propagateMinConstraints false.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.g(), false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, boxModifier);
            Function0<ComposeUiNode> constructor2 = companion3.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater2 = Updater.b(startRestartGroup);
            Updater.g(updater2, boxMeasurePolicy, companion3.getSetMeasurePolicy());
            Updater.g(updater2, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion3.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                updater2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                updater2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updater.g(updater2, materializeModifier2, companion3.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The first column's label text comes from R.string.trending_search_term and is
            // colored from the current MaterialTheme color scheme.
            String searchTerm = StringResources_androidKt.stringResource(R.string.trending_search_term, startRestartGroup, 0);
            TextAlign.Companion textAlign = TextAlign.Companion;
            int searchTermAlign = textAlign.f();
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextKt.b(searchTerm, null, materialTheme.getColorScheme(startRestartGroup, stable).l(), 0L, null, null, null, 0L, null, TextAlign.h(searchTermAlign), 0L, 0, false, 0, 0, null, null, startRestartGroup, 0, 0, 130554);
            // Closes the box. The next node opens as a sibling inside the outer row.
            startRestartGroup.endNode();
            // Second column: weight f2 (0.6 from the list builder). TrendingItemRow hands the same
            // two numbers to TableCell and TableSecondCell, so header and rows split the width in
            // the same proportion.
            Modifier demandModifier = PaddingKt.l(RowScope.weight$default(rowScope, companion2, f2, false, 2, null), 0.0f, 0.0f, Dp.i(f3), 0.0f, 11, null);
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.e(), alignment.h(), startRestartGroup, 48);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(startRestartGroup, demandModifier);
            Function0<ComposeUiNode> constructor3 = companion3.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor3);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater3 = Updater.b(startRestartGroup);
            Updater.g(updater3, rowMeasurePolicy2, companion3.getSetMeasurePolicy());
            Updater.g(updater3, currentCompositionLocalMap3, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash3 = companion3.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                updater3.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3));
                updater3.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
            }
            Updater.g(updater3, materializeModifier3, companion3.getSetModifier());
            // Demand part: weight 0.6 inside the second column, matching TableSecondCell's 0.6
            // label-and-icon part, so the demand heading sits over the rising and high labels.
            Modifier demandLabelModifier = PaddingKt.l(RowScope.weight$default(rowScope, companion2, 0.6f, false, 2, null), 0.0f, 0.0f, Dp.i(f3), 0.0f, 11, null);
            startRestartGroup.startReplaceableGroup(500915609);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            // The size callback is remembered once, on first composition. It captures only
            // mutableState, which is itself remembered, so reusing that first callback always
            // writes into the state the header reads.
            if (rememberedValue2 == companion.getEmpty()) {
                // Keeps the spacing state in step with the measured width of this column.
                rememberedValue2 = (Function1<IntSize, Unit>) intSize -> onHeaderSizeChanged$lambda$7$lambda$3(mutableState, intSize);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            Function1<IntSize, Unit> onSizeChanged = (Function1<IntSize, Unit>) rememberedValue2;
            startRestartGroup.endReplaceableGroup();
            // onSizeChanged is attached to the demand part, so that part's reported size, not the
            // first column's, feeds the spacing. The callback runs after layout, not during
            // composition.
            Modifier sizeTracked = OnRemeasuredModifierKt.onSizeChanged(demandLabelModifier, onSizeChanged);
            MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(arrangement.e(), alignment.k(), startRestartGroup, 6);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap4 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier4 = ComposedModifierKt.materializeModifier(startRestartGroup, sizeTracked);
            Function0<ComposeUiNode> constructor4 = companion3.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor4);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater4 = Updater.b(startRestartGroup);
            Updater.g(updater4, rowMeasurePolicy3, companion3.getSetMeasurePolicy());
            Updater.g(updater4, currentCompositionLocalMap4, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash4 = companion3.getSetCompositeKeyHash();
            if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                updater4.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash4));
                updater4.apply(Integer.valueOf(currentCompositeKeyHash4), setCompositeKeyHash4);
            }
            Updater.g(updater4, materializeModifier4, companion3.getSetModifier());
            // Demand label from R.string.trending_demand with weight 0.8, beside a marker of
            // weight 0.2. Flags 3072 (1024 + 2048) put 6 into the fourth argument's slot, the 14
            // sp size, so it is not compared.
            String stringResource = StringResources_androidKt.stringResource(R.string.trending_demand, startRestartGroup, 0);
            Modifier weight = rowScope.weight(PaddingKt.l(companion2, Dp.i(f4), 0.0f, 0.0f, 0.0f, 14, null), 0.8f, false);
            int demandAlign = textAlign.b();
            long sp = TextUnitKt.getSp(14);
            TextKt.b(stringResource, weight, materialTheme.getColorScheme(startRestartGroup, stable).l(), sp, null, null, null, 0L, null, TextAlign.h(demandAlign), 0L, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 130544);
            Modifier demandMarkerModifier = RowScope.weight$default(rowScope, PaddingKt.l(companion2, Dp.i(f3), 0.0f, 0.0f, 0.0f, 14, null), 0.2f, false, 2, null);
            long markerColor = materialTheme.getColorScheme(startRestartGroup, stable).u();
            HeaderMarkers markers = HeaderMarkers.INSTANCE;
            // HeaderMarker gets the demand pair from HeaderMarkers.INSTANCE and a color from the
            // theme's color scheme. Flags 432 put 6 into its second and third slots, the two
            // HeaderMarkers values.
            HeaderMarkerKt.HeaderMarker(demandMarkerModifier, markers.getDemandPrimary(), markers.getDemandSecondary(), markerColor, startRestartGroup, 432, 0);
            // Closes the demand part only. The second column's node is still open, so the results
            // part that follows becomes its child, not a child of the outer row.
            startRestartGroup.endNode();
            // Results part: weight 0.4, matching TableSecondCell's results-count part of the same
            // weight.
            Modifier resultsModifier = RowScope.weight$default(rowScope, companion2, 0.4f, false, 2, null);
            MeasurePolicy rowMeasurePolicy4 = RowKt.rowMeasurePolicy(arrangement.e(), alignment.h(), startRestartGroup, 48);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap5 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier5 = ComposedModifierKt.materializeModifier(startRestartGroup, resultsModifier);
            Function0<ComposeUiNode> constructor5 = companion3.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor5);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater5 = Updater.b(startRestartGroup);
            Updater.g(updater5, rowMeasurePolicy4, companion3.getSetMeasurePolicy());
            Updater.g(updater5, currentCompositionLocalMap5, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash5 = companion3.getSetCompositeKeyHash();
            if (updater5.getInserting() || !Intrinsics.areEqual(updater5.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                updater5.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash5));
                updater5.apply(Integer.valueOf(currentCompositeKeyHash5), setCompositeKeyHash5);
            }
            Updater.g(updater5, materializeModifier5, companion3.getSetModifier());
            // Results label from R.string.trending_results. Unlike the demand label, its tenth
            // argument, the alignment slot, is null, and PaddingKt.l gets 5 instead of 8.
            String results = StringResources_androidKt.stringResource(R.string.trending_results, startRestartGroup, 0);
            Modifier resultsLabelModifier = rowScope.weight(PaddingKt.l(companion2, 0.0f, 0.0f, Dp.i(5), 0.0f, 11, null), 0.8f, false);
            long sp2 = TextUnitKt.getSp(14);
            TextKt.b(results, resultsLabelModifier, materialTheme.getColorScheme(startRestartGroup, stable).l(), sp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 131056);
            Modifier resultsMarkerModifier = RowScope.weight$default(rowScope, companion2, 0.2f, false, 2, null);
            long markerColor2 = materialTheme.getColorScheme(startRestartGroup, stable).u();
            // Same marker call as the demand part, with the results pair of HeaderMarkers values.
            HeaderMarkerKt.HeaderMarker(resultsMarkerModifier, markers.getResultsPrimary(), markers.getResultsSecondary(), markerColor2, startRestartGroup, 432, 0);
            // Three closes in a row: the results part, then the second column, then the outer row.
            // This is the reverse of the order they were opened, which the composer's node stack
            // needs.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope lets the runtime rerun this header on its own when something it read,
        // such as the spacing state, changes, instead of recomposing the whole list item.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer3, Integer num) {
                    invoke(composer3, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i10) {
                    // Reruns with the same f and f2. i | 1 sets the force bit, so the rerun fails
                    // the skip test and composes the body again.
                    TrendingKeywordsComponentKt.TrendingKeywordsHeader(f, f2, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            });
        }
    }

    /**
     * Border color for header, rows and cells. It returns Color.Companion.f() when
     * ThemeKt.isDarkTheme reports a dark theme, and TrendingKeywordsColors' border value
     * otherwise. It only returns a value and has no skip check, so it runs again each time its
     * caller composes, picking up theme changes.
     */
    public static final long borderColor(Composer composer, int i) {
        long border;
        composer.startReplaceableGroup(-993876182);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-993876182, i, -1, "com.miririx.contributor.ui.home.components.borderColor (TrendingKeywordsComponent.kt:292)");
        }
        if (ThemeKt.isDarkTheme(composer, 0)) {
            border = Color.Companion.f();
        } else {
            border = TrendingKeywordsColors.INSTANCE.getBorder();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return border;
    }

    /**
     * Unwraps the Dp held by the header's state through Dp.o. Called while composing, so the
     * calling header subscribes to the state.
     */
    public static final float getSpacing(MutableState mutableState) {
        return ((Dp) mutableState.getValue()).o();
    }

    /**
     * Keyword cell, a child of the row passed as receiver. Its modifier chain is built in order:
     * rightBorderModifier with width 1, weight f, fillMaxHeight, PaddingKt.h with 8, then
     * wrapContentWidth and wrapContentHeight with the given alignments. A remembered Function0
     * forwards str to function1 and is passed to ClickableKt.d. The text is str in the theme
     * color, with the FontWeight.Companion.b weight.
     */
    public static final void TableCell(final RowScope rowScope, final String str, final float f, final Function1<? super String, Unit> function1, Composer composer, final int i) {
        int i2 = i;
        Intrinsics.checkNotNullParameter(rowScope, "<this>");
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(function1, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(-878721966);
        // Four parameters, four slots: receiver in bits 1-3 (4/2), text in bits 4-6 (32/16),
        // weight in bits 7-9 (256/128), callback in bits 10-12 (2048/1024). The callback uses
        // changedInstance, which compares by identity, so a new lambda object counts as changed
        // even if it behaves the same.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(rowScope) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(f) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        // 1171 = 1 + 2 + 16 + 128 + 1024, and skipping needs 1170: every parameter same and no
        // force bit. Example from TrendingItemRow: the receiver flag 6 contributes 2, so a row
        // whose keyword, weight and callback are all unchanged yields 1170 and the cell is
        // skipped.
        if ((i2 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-878721966, i2, -1, "com.miririx.contributor.ui.home.components.TableCell (TrendingKeywordsComponent.kt:237)");
            }
            // fillMaxHeight works here because TrendingItemRow gives the inner row an
            // IntrinsicSize.Min height, so this cell and its right edge span the same height as
            // the second cell.
            Modifier cellModifier = PaddingKt.h(SizeKt.fillMaxHeight$default(RowScope.weight$default(rowScope, rightBorderModifier(Modifier.Companion, Dp.i(1), borderColor(startRestartGroup, 0)), f, false, 2, null), 0.0f, 1, null), Dp.i(8));
            Alignment.Companion companion = Alignment.Companion;
            Modifier wrapped = SizeKt.wrapContentHeight$default(SizeKt.wrapContentWidth$default(cellModifier, companion.j(), false, 2, null), companion.h(), false, 2, null);
            startRestartGroup.startReplaceableGroup(1971021755);
            // The click lambda is rebuilt when the callback slot (masked with 7168) equals 2048,
            // when the text slot (masked with 112) equals 32, or on first composition. With flags
            // 1024 and 16 the cached lambda is kept; it still holds the same str and function1,
            // since neither changed.
            boolean z = (i2 & 7168) == 2048 | (i2 & 112) == 32;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (z || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        function1.invoke(str);
                        return Unit.INSTANCE;
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function0<Unit> onClick = (Function0<Unit>) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            Modifier clickable = ClickableKt.d(wrapped, true, null, null, onClick, 6, null);
            FontWeight fontWeight = FontWeight.Companion.b();
            // (i2 >> 3) & 14 moves str's slot from bits 4-6 down to bits 1-3, the text argument's
            // slot. Example: str marked same (16) becomes 2. 196608 (65536 + 131072) puts 6 into
            // the sixth argument's slot, fontWeight, so it is not compared.
            TextKt.b(str, clickable, MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable).p(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, (i2 >> 3) & 14 | 196608, 0, 131032);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    // Reruns the cell with the same receiver, text, weight and callback, with the
                    // force bit set through i | 1.
                    TrendingKeywordsComponentKt.TableCell(rowScope, str, f, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            });
        }
    }

    /**
     * Demand-and-results cell: a row of weight f, padded by PaddingKt.h with 8, whose body splits
     * 0.6/0.4 like the header's second column. The 0.6 part shows the demand label and an
     * ImageKt.Image of R.drawable.ic_hot_trend tinted with a color picked from demandType. The 0.4
     * part shows str, which TrendingItemRow fills with the results count.
     */
    public static final void TableSecondCell(final RowScope rowScope, final String str, final float f, final DemandType demandType, Composer composer, final int i) {
        int i2 = i;
        Intrinsics.checkNotNullParameter(rowScope, "<this>");
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(demandType, "demandType");
        Composer startRestartGroup = composer.startRestartGroup(-1362386440);
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(rowScope) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(f) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // demandType goes through changed(), which compares by equality, unlike TableCell's
            // callback, which goes through changedInstance.
            i2 |= startRestartGroup.changed(demandType) ? 2048 : 1024;
        }
        if ((i2 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1362386440, i2, -1, "com.miririx.contributor.ui.home.components.TableSecondCell (TrendingKeywordsComponent.kt:260)");
            }
            long risingColor;
            // Color and label follow the same test: RISING gets risingColor and
            // R.string.trending_rising, and every other DemandType value gets defaultColor and
            // R.string.trending_high.
            if (demandType == DemandType.RISING) {
                risingColor = TrendingKeywordsColors.INSTANCE.getRisingColor();
            } else {
                risingColor = TrendingKeywordsColors.INSTANCE.getDefaultColor();
            }
            String stringResource;
            if (demandType == DemandType.RISING) {
                // Each branch opens a replaceable group with its own key, so when demandType flips
                // the string lookup's group is replaced rather than reused from the other branch.
                // The single endReplaceableGroup after the branch closes whichever group was
                // opened.
                startRestartGroup.startReplaceableGroup(1678534420);
                stringResource = StringResources_androidKt.stringResource(R.string.trending_rising, startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceableGroup(1678535890);
                stringResource = StringResources_androidKt.stringResource(R.string.trending_high, startRestartGroup, 0);
            }
            String str2 = stringResource;
            startRestartGroup.endReplaceableGroup();
            Modifier.Companion companion = Modifier.Companion;
            // The cell's outer node takes weight f, which TrendingItemRow fills with f2, the 0.6
            // from the list builder.
            Modifier weight = RowScope.weight$default(rowScope, companion, f, false, 2, null);
            float f2 = 8;
            Modifier padding = PaddingKt.h(weight, Dp.i(f2));
            Arrangement arrangement = Arrangement.INSTANCE;
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.d(), alignment.k(), startRestartGroup, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, padding);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.b(startRestartGroup);
            Updater.g(updater, rowMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.g(updater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.g(updater, materializeModifier, companion2.getSetModifier());
            RowScope rowScope2 = RowScopeInstance.INSTANCE;
            // Label-and-icon part: weight 0.6, matching the header's demand part.
            Modifier weight2 = RowScope.weight$default(rowScope2, companion, 0.6f, false, 2, null);
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.e(), alignment.k(), startRestartGroup, 6);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, weight2);
            Function0<ComposeUiNode> constructor2 = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater2 = Updater.b(startRestartGroup);
            Updater.g(updater2, rowMeasurePolicy2, companion2.getSetMeasurePolicy());
            Updater.g(updater2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                updater2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                updater2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updater.g(updater2, materializeModifier2, companion2.getSetModifier());
            // Label weight 0.8 beside the image's 0.2, the same 0.8/0.2 split the header uses for
            // its labels and markers.
            Modifier labelModifier = rowScope2.weight(PaddingKt.l(companion, Dp.i(f2), 0.0f, Dp.i(4), 0.0f, 10, null), 0.8f, false);
            int labelAlign = TextAlign.Companion.f();
            long sp = TextUnitKt.getSp(14);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextKt.b(str2, labelModifier, materialTheme.getColorScheme(startRestartGroup, stable).l(), sp, null, null, null, 0L, null, TextAlign.h(labelAlign), 0L, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 130544);
            // Flags 48 put 6 into the second argument's slot, the empty content description, so it
            // is not compared. The image tint comes from risingColor chosen above.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_hot_trend, startRestartGroup, 0), "", RowScope.weight$default(rowScope2, SizeKt.o(PaddingKt.l(companion, 0.0f, 0.0f, Dp.i(f2), 0.0f, 11, null), Dp.i(20)), 0.2f, false, 2, null), null, null, 0.0f, ColorFilter.Companion.b(ColorFilter.Companion, risingColor, 0, 2, null), startRestartGroup, 48, 56);
            // Closes the label part. The results part opens next as its sibling inside this cell's
            // row.
            startRestartGroup.endNode();
            // Results part: weight 0.4, matching the header's results part.
            Modifier weight3 = RowScope.weight$default(rowScope2, companion, 0.4f, false, 2, null);
            MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(arrangement.e(), alignment.k(), startRestartGroup, 0);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(startRestartGroup, weight3);
            Function0<ComposeUiNode> constructor3 = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor3);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater3 = Updater.b(startRestartGroup);
            Updater.g(updater3, rowMeasurePolicy3, companion2.getSetMeasurePolicy());
            Updater.g(updater3, currentCompositionLocalMap3, companion2.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash3 = companion2.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                updater3.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3));
                updater3.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
            }
            Updater.g(updater3, materializeModifier3, companion2.getSetModifier());
            Modifier textPadding = PaddingKt.l(companion, Dp.i(f2), 0.0f, 0.0f, 0.0f, 14, null);
            long sp2 = TextUnitKt.getSp(14);
            // (i2 >> 3) & 14 moves str's flags into the text slot. 3120 (48 + 3072) puts 6 into
            // the second and fourth slots, textPadding and the 14 sp size.
            TextKt.b(str, textPadding, materialTheme.getColorScheme(startRestartGroup, stable).l(), sp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, (i2 >> 3) & 14 | 3120, 0, 131056);
            // Two closes: the results part, then the cell's outer row.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    TrendingKeywordsComponentKt.TableSecondCell(rowScope, str, f, demandType, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            });
        }
    }

    /**
     * One table row. The outer node gets, in order: PaddingKt.l with 16 on both sides, SizeKt.j
     * with 30 and 120, then sideBorderModifier with width 1, the border color and all three flags
     * true. Inside it, a row sized with IntrinsicSize.Min height holds TableCell (keyword, weight
     * f, onItemClick) and TableSecondCell (results count, weight f2, demand type).
     */
    public static final void TrendingItemRow(final TrendingSearchItem trendingSearchItem, final float f, final float f2, final Function1<? super String, Unit> function1, Composer composer, final int i) {
        int i2 = i;
        Intrinsics.checkNotNullParameter(trendingSearchItem, "item");
        Intrinsics.checkNotNullParameter(function1, "onItemClick");
        Composer startRestartGroup = composer.startRestartGroup(1580648317);
        // Slots as elsewhere: item bits 1-3, f bits 4-6, f2 bits 7-9, callback bits 10-12. From
        // the list builder f and f2 arrive as 6, so only the item and the callback are compared.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(trendingSearchItem) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(f) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(f2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i2 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1580648317, i2, -1, "com.miririx.contributor.ui.home.components.TrendingItemRow (TrendingKeywordsComponent.kt:84)");
            }
            Modifier.Companion companion2 = Modifier.Companion;
            float f3 = 16;
            // Every row passes true for all three sideBorderModifier flags, so every branch in
            // drawSideBorders$lambda$0 runs for each row.
            Modifier rowModifier = sideBorderModifier(SizeKt.j(PaddingKt.l(companion2, Dp.i(f3), 0.0f, Dp.i(f3), 0.0f, 10, null), Dp.i(30), Dp.i(120)), Dp.i(1), borderColor(startRestartGroup, 0), true, true, true);
            Alignment.Companion alignment = Alignment.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.e(), alignment.h(), startRestartGroup, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.b(startRestartGroup);
            Updater.g(updater, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.g(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.g(updater, materializeModifier, companion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // The IntrinsicSize.Min height makes the inner row as tall as the taller cell's
            // minimum height. TableCell's fillMaxHeight then fills that height.
            Modifier height = IntrinsicKt.height(companion2, IntrinsicSize.Min);
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.e(), alignment.h(), startRestartGroup, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, height);
            Function0<ComposeUiNode> constructor2 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater2 = Updater.b(startRestartGroup);
            Updater.g(updater2, rowMeasurePolicy2, companion.getSetMeasurePolicy());
            Updater.g(updater2, currentCompositionLocalMap2, companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                updater2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                updater2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updater.g(updater2, materializeModifier2, companion.getSetModifier());
            // Flag remap for TableCell: (i2 << 3) & 896 lifts f's slot from bits 4-6 to bits 7-9,
            // TableCell's weight slot. Example: f marked 48 becomes 384. 6 marks the receiver as
            // static, and i2 & 7168 passes the callback slot through unchanged, since the callback
            // is the fourth parameter in both. The keyword slot stays 0, so TableCell compares it.
            TableCell(rowScope, trendingSearchItem.getKeyword(), f, function1, startRestartGroup, (i2 << 3) & 896 | 6 | (i2 & 7168));
            // For TableSecondCell only f2's slot (bits 7-9) carries over, because it is the third
            // parameter in both methods. The text and demandType slots stay 0, so the cell
            // compares both.
            TableSecondCell(rowScope, trendingSearchItem.getResultsCount(), f2, trendingSearchItem.getDemandType(), startRestartGroup, 6 | (i2 & 896));
            // Closes the inner intrinsic-height row, then the outer row.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    // Reruns the row with the same item, weights and callback, and the force bit
                    // set through i | 1.
                    TrendingKeywordsComponentKt.TrendingItemRow(trendingSearchItem, f, f2, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            });
        }
    }

    // z draws the left edge, z2 the right edge, z3 the bottom edge.
    public static final Modifier sideBorderModifier(Modifier modifier, float f, long j, boolean z, boolean z2, boolean z3) {
        // The booleans reach drawSideBorders$lambda$0 in the order z2, z, z3, so this method's z2
        // becomes the lambda's z and this method's z becomes the lambda's z2. Swapping either
        // order alone would move the edges.
        return DrawModifierKt.drawBehind(modifier, drawScope -> drawSideBorders$lambda$0(f, z2, j, z, z3, drawScope));
    }

    public static final Modifier rightBorderModifier(Modifier modifier, float f, long j) {
        // Attaches a drawBehind callback that hands the color j and width f to
        // drawRightBorder$lambda$0. TableCell and the header's first column use it.
        return DrawModifierKt.drawBehind(modifier, drawScope -> drawRightBorder$lambda$0(j, f, drawScope));
    }

    /**
     * Size callback for the header's demand part. It turns the reported IntSize into a Dp through
     * IntSize.f and Dp.i, subtracts Dp.i(8) and stores the result with setSpacing. Under
     * mutableStateOf's default structural equality, writing an equal Dp does not invalidate the
     * header; a different one makes it compose again.
     */
    public static final Unit onHeaderSizeChanged$lambda$7$lambda$3(MutableState mutableState, IntSize intSize) {
        setSpacing(mutableState, Dp.i(Dp.i(IntSize.f(intSize.j())) - Dp.i(8)));
        return Unit.INSTANCE;
    }

    public static final void setSpacing(MutableState mutableState, float f) {
        // Wraps the float in a Dp with Dp.e before storing, the same wrapping used when the state
        // was first created.
        mutableState.setValue(Dp.e(f));
    }

    /**
     * Composes a box built from fillMaxWidth and SizeKt.i with 300, holding
     * LoadingIndicatorKt.LoadingIndicator. It has no parameters, so the body runs whenever i is
     * nonzero or the composer is not skipping; otherwise it skips to the group's end.
     */
    public static final void TrendingKeywordsComponentLoading(Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(1127785746);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1127785746, i, -1, "com.miririx.contributor.ui.home.components.TrendingKeywordsComponentLoading (TrendingKeywordsComponent.kt:56)");
            }
            Modifier boxModifier = SizeKt.i(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), Dp.i(300));
            // The box's measure policy comes from maybeCachedBoxMeasurePolicy with the
            // Alignment.Companion.n() value and propagateMinConstraints false.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.n(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.b(startRestartGroup);
            Updater.g(updater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.g(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.g(updater, materializeModifier, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // LoadingIndicator gets flags 0, so it decides for itself whether to skip.
            LoadingIndicatorKt.LoadingIndicator(startRestartGroup, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    // Reruns with i | 1, which is never 0, so the body always runs on a restart.
                    TrendingKeywordsComponentKt.TrendingKeywordsComponentLoading(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            });
        }
    }

    /**
     * Draw callback for rightBorderModifier: both Offsets share the x value Size.i(drawScope.c()),
     * and y goes from 0 to Size.g(drawScope.c()). drawScope.X0(f) is passed as the width argument
     * to DrawScope.c0. Unlike the z branch of the side-border lambda, x is not pulled in by half
     * the stroke.
     */
    public static final Unit drawRightBorder$lambda$0(long j, float f, DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        DrawScope.c0(drawScope, j, OffsetKt.Offset(Size.i(drawScope.c()), 0.0f), OffsetKt.Offset(Size.i(drawScope.c()), Size.g(drawScope.c())), drawScope.X0(f), 0, null, 0.0f, null, 0, 496, null);
        return Unit.INSTANCE;
    }

    // z draws the right edge, z2 the left edge, z3 the bottom edge.
    public static final Unit drawSideBorders$lambda$0(float f, boolean z, long j, boolean z2, boolean z3, DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        // f goes through drawScope.X0 once and the result is reused by all three branches, so
        // every edge gets the same stroke value.
        float strokeWidth = drawScope.X0(f);
        // Here x is Size.i(drawScope.c()) minus half the stroke. Example: a stroke value of 3
        // gives half = 1.5, so both endpoints sit at Size.i(drawScope.c()) - 1.5.
        if (z) {
            float width = Size.i(drawScope.c());
            float half = strokeWidth / 2;
            DrawScope.c0(drawScope, j, OffsetKt.Offset(width - half, 0.0f), OffsetKt.Offset(Size.i(drawScope.c()) - half, Size.g(drawScope.c())), strokeWidth, 0, null, 0.0f, null, 0, 496, null);
        }
        if (z2) {
            // This edge uses half itself as x (the + 0.0f adds nothing), the mirror of the inset
            // in the z branch: with stroke 3, x = 1.5 for both endpoints.
            float half = strokeWidth / 2 + 0.0f;
            DrawScope.c0(drawScope, j, OffsetKt.Offset(half, 0.0f), OffsetKt.Offset(half, Size.g(drawScope.c())), strokeWidth, 0, null, 0.0f, null, 0, 496, null);
        }
        // This edge holds y at Size.g(drawScope.c()) for both points and runs x from 0 to
        // Size.i(drawScope.c()), with no half-stroke inset.
        if (z3) {
            DrawScope.c0(drawScope, j, OffsetKt.Offset(0.0f, Size.g(drawScope.c())), OffsetKt.Offset(Size.i(drawScope.c()), Size.g(drawScope.c())), strokeWidth, 0, null, 0.0f, null, 0, 496, null);
        }
        return Unit.INSTANCE;
    }
}
