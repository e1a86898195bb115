/*
 * Renders a usage-type picker for a metadata view model: a bordered column holding a title row and
 * two choice chips. Two view-model flows drive it: getMultipleUsageFlow picks the title text, and
 * getNullableMultipleUsageFlow picks which chip is selected, with null selecting neither. Chip
 * clicks call onSingleUsageSelected or onMultipleUsageSelected on the view model. Whether the body
 * runs or is skipped, a restart lambda that calls UsageType again is registered when a scope
 * exists.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class UsageTypeKt {
    /**
     * $dirty starts as $changed and gains the view-model bits computed below; those bits decide
     * both skipping and lambda rebuilding.
     */
    public static final void UsageType(BaseMetadataViewModel viewModel, Composer $composer, int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.q(-1379139193);
        // Only when $changed & 6 is 0 are the bits computed from $composer2.W: 4 when it returns
        // true, 2 otherwise, so $changed 0 gives $dirty 4 or 2.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.W(viewModel) ? 4 : 2) | $changed;
        }

        // With $dirty & 3 equal to 2 and $composer2.t() true, the whole body is skipped and only
        // $composer2.A() runs; a $dirty of 4 never skips.
        if (($dirty & 3) == 2 && $composer2.t()) {
            $composer2.A();
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1379139193, $dirty, -1,
                        "com.miririx.contributor.ui.metadata.components.UsageType (UsageType.kt:31)");
            }

            // Both flows are wrapped here and read later through getValue in the helpers at the
            // end of the file.
            AnimatedValue nullableMultipleUsage$delegate = SnapshotStateKt.b(viewModel.getNullableMultipleUsageFlow(), null, $composer2, 0, 1);
            AnimatedValue multipleUsage$delegate = SnapshotStateKt.b(viewModel.getMultipleUsageFlow(), null, $composer2, 0, 1);
            androidx.compose.ui.e.a modifierCompanion = androidx.compose.ui.e.Companion;
            androidx.compose.ui.e fullWidthModifier = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0F, 1, null);
            // Sizes used below: 24 on top and 16 on the sides of the container, a border of 1 with
            // corner 4, a 48 tall title row, 8 as smallPadding, 2 above and below each chip, and
            // corner 3 on the chips.
            float topPadding = Dp.i(24);
            float horizontalPadding = 16;
            androidx.compose.ui.e paddedModifier = androidx.compose.foundation.layout.e.l(fullWidthModifier,
                    Dp.i(horizontalPadding), topPadding, Dp.i(horizontalPadding), 0.0F, 8, null);
            MaterialTheme theme = MaterialTheme.a;
            int themeStable = MaterialTheme.b;
            // The container's background and border colors are both read from theme.b for the
            // current composer.
            androidx.compose.ui.e containerModifier = BorderModifiers.f(
                    androidx.compose.foundation.a.d(paddedModifier, theme.b($composer2, themeStable).a(), null, 2, null),
                    Dp.i(1),
                    theme.b($composer2, themeStable).b(),
                    CornerShapes.ofDp(Dp.i(4))
            );

            // Column holding the title row and both chips
            Arrangements arrangements = Arrangements.a;
            Arrangements.m top = arrangements.f();
            Alignments.a alignments = Alignments.Companion;
            // The column and the row repeat one node sequence: compute the policy, key hash and
            // local map, call s(), then E with the constructor when m() is true or K() otherwise,
            // and push policy, map and modifier through the updater. The key hash is written again
            // only when the updater's m() is true or its stored f() value differs.
            MeasurePolicy columnPolicy = ColumnLayout.a(top, alignments.j(), $composer2, 0);
            int columnKeyHash = CompositionUtils.a($composer2, 0);
            CompositionLocalMap columnLocalMap = $composer2.G();
            androidx.compose.ui.e columnModifier = androidx.compose.ui.c.e($composer2, containerModifier);
            UiNodeFactory.a nodeFactory = UiNodeFactory.l;
            Function0 columnConstructor = nodeFactory.a();
            if ($composer2.v() == null) {
                CompositionUtils.d();
            }
            $composer2.s();
            if ($composer2.m()) {
                $composer2.E(columnConstructor);
            } else {
                $composer2.K();
            }
            Composer columnUpdater = Updater.b($composer2);
            Updater.g(columnUpdater, columnPolicy, nodeFactory.e());
            Updater.g(columnUpdater, columnLocalMap, nodeFactory.g());
            Function2 setColumnKeyHash = nodeFactory.b();
            if (columnUpdater.m() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.N(columnKeyHash);
                columnUpdater.V(columnKeyHash, setColumnKeyHash);
            }
            Updater.g(columnUpdater, columnModifier, nodeFactory.f());
            ColumnScopeImpl columnScope = ColumnScopeImpl.a;

            // Title row
            androidx.compose.ui.e rowFullWidth = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0F, 1, null);
            float rowHeight = 48;
            androidx.compose.ui.e rowSized = androidx.compose.foundation.layout.f.i(rowFullWidth, Dp.i(rowHeight));
            float smallPadding = 8;
            androidx.compose.ui.e rowModifier = androidx.compose.foundation.layout.e.l(rowSized, 0.0F, 0.0F,
                    Dp.i(smallPadding), 0.0F, 11, null);
            Alignments.c centerVertically = alignments.h();
            MeasurePolicy rowPolicy = RowLayout.b(arrangements.d(), centerVertically, $composer2, 54);
            int rowKeyHash = CompositionUtils.a($composer2, 0);
            CompositionLocalMap rowLocalMap = $composer2.G();
            androidx.compose.ui.e rowMaterialized = androidx.compose.ui.c.e($composer2, rowModifier);
            Function0 rowConstructor = nodeFactory.a();
            if ($composer2.v() == null) {
                CompositionUtils.d();
            }
            $composer2.s();
            if ($composer2.m()) {
                $composer2.E(rowConstructor);
            } else {
                $composer2.K();
            }
            Composer rowUpdater = Updater.b($composer2);
            Updater.g(rowUpdater, rowPolicy, nodeFactory.e());
            Updater.g(rowUpdater, rowLocalMap, nodeFactory.g());
            Function2 setRowKeyHash = nodeFactory.b();
            if (rowUpdater.m() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.N(rowKeyHash);
                rowUpdater.V(rowKeyHash, setRowKeyHash);
            }
            Updater.g(rowUpdater, rowMaterialized, nodeFactory.f());
            WeightModifier rowScope = WeightModifier.INSTANCE;
            int titleRes;
            // The title uses the non-null flow: true selects metadata_multiple_usage, false
            // common_usage. Each branch calls X with its own key, and both meet at the single L
            // call after the string is resolved.
            if (getMultipleUsage(multipleUsage$delegate)) {
                $composer2.X(1076787745);
                titleRes = MetadataStringResources.metadata_multiple_usage;
            } else {
                $composer2.X(1076789486);
                titleRes = StringResources.common_usage;
            }

            String usageText = ComposeStrings.c(titleRes, $composer2, 0);
            $composer2.L();
            long textColor = theme.b($composer2, themeStable).l();
            androidx.compose.ui.e textModifier = androidx.compose.foundation.layout.e.l(modifierCompanion,
                    Dp.i(horizontalPadding), 0.0F, 0.0F, 0.0F, 14, null);
            FontWeight regular = FontWeight.d.b();
            TextComponents.b(usageText, textModifier, textColor, TextUnits.f(16), null, regular, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer2, 199728, 0, 131024);
            $composer2.T();

            // Single usage chip
            boolean singleSelected = Intrinsics.areEqual(getNullableMultipleUsage(nullableMultipleUsage$delegate), Boolean.FALSE);
            androidx.compose.ui.e singleChipSized = androidx.compose.foundation.layout.f.i(
                    androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0F, 1, null), Dp.i(rowHeight));
            float chipVerticalPadding = 2;
            float singleChipTop = Dp.i(chipVerticalPadding);
            float singleChipBottom = Dp.i(chipVerticalPadding);
            androidx.compose.ui.e singleChipModifier = androidx.compose.foundation.layout.e.k(singleChipSized,
                    Dp.i(smallPadding), singleChipTop, Dp.i(smallPadding), singleChipBottom);
            ChipColorDefaults chipDefaults = ChipColorDefaults.a;
            long containerColor = theme.a($composer2, themeStable).d();
            long labelColor = theme.b($composer2, themeStable).t();
            long selectedContainerColor = theme.a($composer2, themeStable).e();
            long selectedLabelColor = theme.b($composer2, themeStable).m();
            int chipDefaultsStable = ChipColorDefaults.b;
            ChipColorScheme singleChipColors = chipDefaults.a(containerColor, labelColor, 0L, 0L, selectedContainerColor,
                    selectedLabelColor, $composer2, chipDefaultsStable << 18, 12);
            float chipCorner = 3;
            Shape singleChipShape = CornerShapes.ofDp(Dp.i(chipCorner));
            $composer2.X(1655114922);
            // Keeps bits 1 to 3 of $dirty; it equals 4 when the W check set 4 or when $changed
            // already carried 4 in those bits.
            int viewModelDirty = $dirty & 0xe;
            boolean singleChanged = viewModelDirty == 4;
            Object singleClick = $composer2.f();
            // A new lambda is built and stored with N when viewModelDirty is 4 or the slot read by
            // f() equals Composer.Companion.a(); otherwise the lambda from an earlier pass is
            // reused, still holding the view model it captured.
            if (singleChanged || singleClick == Composer.Companion.a()) {
                // The checked flag handed to the lambda is ignored by onSingleUsageClick.
                singleClick = (Function1) checked -> onSingleUsageClick(viewModel, (Boolean) checked);
                $composer2.N(singleClick);
            }
            Function1 onSingleClick = (Function1) singleClick;
            $composer2.L();
            UsageTypeChipContent chipContent = UsageTypeChipContent.INSTANCE;
            ChoiceChip.a(singleSelected, onSingleClick, singleChipModifier, false, singleChipShape, singleChipColors, null,
                    chipContent.getSingleUsageContent(), $composer2, 12582912, 72);

            // Multiple usage chip
            boolean multipleSelected = Intrinsics.areEqual(getNullableMultipleUsage(nullableMultipleUsage$delegate), Boolean.TRUE);
            androidx.compose.ui.e multipleChipSized = androidx.compose.foundation.layout.f.i(
                    androidx.compose.foundation.layout.e.l(
                            androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0F, 1, null),
                            0.0F, 0.0F, 0.0F, Dp.i(smallPadding), 7, null),
                    Dp.i(rowHeight));
            float multipleChipTop = Dp.i(chipVerticalPadding);
            float multipleChipBottom = Dp.i(chipVerticalPadding);
            androidx.compose.ui.e multipleChipModifier = androidx.compose.foundation.layout.e.k(multipleChipSized,
                    Dp.i(smallPadding), multipleChipTop, Dp.i(smallPadding), multipleChipBottom);
            ChipColorScheme multipleChipColors = chipDefaults.a(theme.a($composer2, themeStable).d(),
                    theme.b($composer2, themeStable).t(), 0L, 0L, theme.a($composer2, themeStable).e(),
                    theme.b($composer2, themeStable).m(), $composer2, chipDefaultsStable << 18, 12);
            Shape multipleChipShape = CornerShapes.ofDp(Dp.i(chipCorner));
            $composer2.X(1655141001);
            // Same rebuild rule and same viewModelDirty as the single chip, so both lambdas are
            // rebuilt together.
            boolean multipleChanged = viewModelDirty == 4;
            Object multipleClick = $composer2.f();
            if (multipleChanged || multipleClick == Composer.Companion.a()) {
                multipleClick = (Function1) checked -> onMultipleUsageClick(viewModel, (Boolean) checked);
                $composer2.N(multipleClick);
            }
            Function1 onMultipleClick = (Function1) multipleClick;
            $composer2.L();
            ChoiceChip.a(multipleSelected, onMultipleClick, multipleChipModifier, false, multipleChipShape,
                    multipleChipColors, null, chipContent.getMultipleUsageContent(), $composer2, 12582912, 72);
            $composer2.T();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }

        // The lambda re-enters UsageType through restartUsageType with the original $changed and
        // the composer it is given.
        ScopeUpdateScope scope = $composer2.x();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartUsageType(viewModel, $changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Returns the boxed value unchanged, so null reaches the areEqual checks and selects neither
     * chip.
     */
    public static final Boolean getNullableMultipleUsage(AnimatedValue nullableMultipleUsage$delegate) {
        return (Boolean) nullableMultipleUsage$delegate.getValue();
    }

    /**
     * Unboxes the value, so the multiple-usage flow must never hold null or this throws
     * NullPointerException.
     */
    public static final boolean getMultipleUsage(AnimatedValue multipleUsage$delegate) {
        return (Boolean) multipleUsage$delegate.getValue();
    }

    /**
     * Ignores checked; each click on the single chip calls onSingleUsageSelected.
     */
    public static final Unit onSingleUsageClick(BaseMetadataViewModel viewModel, boolean checked) {
        viewModel.onSingleUsageSelected();
        return Unit.a;
    }

    public static final Unit onMultipleUsageClick(BaseMetadataViewModel viewModel, boolean checked) {
        viewModel.onMultipleUsageSelected();
        return Unit.a;
    }

    /**
     * Sets the lowest bit of $changed, so 4 becomes 5, passes it through RecomposeScopeImplKt.a
     * and calls UsageType with the supplied composer.
     */
    public static final Unit restartUsageType(BaseMetadataViewModel viewModel, int $changed, Composer composer, int force) {
        UsageType(viewModel, composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.a;
    }
}
