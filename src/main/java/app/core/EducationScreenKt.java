/*
 * Renders the education screen for an EducationViewModel with Compose. The view model's gap items
 * and connection flag are wrapped in ComposeState, the flag drives a DisconnectedDialog whose
 * action calls refresh(), and a column then holds a TopBar and a scrolling inner column with a
 * header row (title, badge, clickable see-all box), a description and one EducationItemComponent
 * per gap item. User actions return to the view model through the static helpers at the end, and
 * callbacks capturing viewModel stay stored in the composer until the viewModel bits of $dirty
 * read 4.
 */
package app.core;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import com.miririx.contributor.models.EducationGapItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Groups the screen function with the static helpers that its stored lambdas and restart callback
 * call into.
 */
public abstract class EducationScreenKt {

    /**
     * viewModel must be non-null: Intrinsics.checkNotNullParameter throws before any call on the
     * composer otherwise.
     */
    public static final void EducationScreen(final EducationViewModel viewModel, Composer $composer, final int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer $composer2 = $composer.q(-489248387);
        // If the caller left both bits of mask 6 clear, bit 4 or bit 2 is added depending on
        // $composer2.W(viewModel); for $changed 0 this gives $dirty 4 or 2.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.W(viewModel) ? 4 : 2) | $changed;
        }
        // $dirty 2 leaves 2 after masking with 3, so the body is skipped and A() called when t()
        // is also true; $dirty 4 masks to 0 and always runs the body.
        if (($dirty & 3) == 2 && $composer2.t()) {
            $composer2.A();
        } else {
            // ComposerKt.Y here and ComposerKt.X near the end both run only when ComposerKt.P()
            // returns true.
            if (ComposerKt.P()) {
                ComposerKt.Y(-489248387, $dirty, -1, "com.miririx.contributor.ui.education.EducationScreen (EducationScreen.kt:48)");
            }
            // SnapshotStateKt.b wraps each view model value in a ComposeState;
            // EducationScreen$lambda$0 and $lambda$1 unwrap them with getValue.
            ComposeState gapItems$delegate = SnapshotStateKt.b(viewModel.getGapItems(), null, $composer2, 0, 1);
            ComposeState isConnected$delegate = SnapshotStateKt.b(viewModel.isConnected(), null, $composer2, 0, 1);
            // Read into a plain boolean before layout, since DisconnectedDialog is handed the
            // value rather than the state.
            boolean isConnected = EducationScreen$lambda$1(isConnected$delegate);
            $composer2.X(-637626008);
            // Remembered lambdas are recreated only when the view model argument changed
            int $dirtyViewModel = $dirty & 14;
            // Masking $dirty with 14 isolates the viewModel bits: 4 marks the stored lambda stale,
            // while 2 lets it be reused.
            boolean invalid$iv$iv = $dirtyViewModel == 4;
            Object it$iv$iv$iv = $composer2.f();
            // The lambda is rebuilt and saved with N when stale or when f() returns the
            // Composer.a_4.a() marker; otherwise the object from f() is cast and used.
            if (invalid$iv$iv || it$iv$iv$iv == Composer.a_4.a()) {
                it$iv$iv$iv = (Function0) () -> EducationScreen$lambda$3$lambda$2(viewModel);
                $composer2.N(it$iv$iv$iv);
            }
            Function0 onRefresh = (Function0) it$iv$iv$iv;
            $composer2.L();
            // Title and message come from CommonStrings; the dialog's action is onRefresh, which
            // calls viewModel.refresh().
            DisconnectedDialogKt.DisconnectedDialog(isConnected, onRefresh, StringResources_androidKt.c(CommonStrings.common_disconnected_title, $composer2, 0), StringResources_androidKt.c(CommonStrings.common_disconnected_message, $composer2, 0), false, $composer2, 0, 16);
            Modifier.Companion companion = Modifier.Companion;
            // Outer column: the fillWidth modifier gets AppTheme's background colour, and its
            // measure policy uses arrangements.f() and alignments.j().
            Modifier fillWidth = SizeKt.f(companion, 0.0F, 1, null);
            AppTheme colors = AppTheme.INSTANCE;
            int i$iv = AppTheme.$stable;
            Modifier contentForBehavior$iv$iv = BackgroundKt.d(fillWidth, colors.getColors($composer2, i$iv).getBackground(), null, 2, null);
            Arrangement arrangements = Arrangement.a;
            Arrangement.m verticalArrangement$iv = arrangements.f();
            Alignment.a alignments = Alignment.a_4;
            MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement$iv, alignments.j(), $composer2, 0);
            // Each layout node below repeats one sequence: build the measure policy, read the
            // composite key hash and CompositionLocalMap, resolve the modifier through
            // ComposedModifierKt.e, call s(), then E(constructor) when m() is true or K()
            // otherwise, and finally write policy, locals, hash and modifier through Updater.g
            // with the setters from nodeFactories. Each s() has a later T(), which gives the
            // nesting: outer column, scrolling column, header row, then badge box and see-all box
            // inside the row.
            int currentCompositeKeyHash = ComposablesKt.a($composer2, 0);
            CompositionLocalMap compositionLocalMap = $composer2.G();
            Modifier contentForBehavior$iv$iv2 = ComposedModifierKt.e($composer2, contentForBehavior$iv$iv);
            ComposeUiNode.a nodeFactories = ComposeUiNode.l;
            Function0 constructor$iv$iv = nodeFactories.a();
            if ($composer2.v() == null) {
                ComposablesKt.d();
            }
            $composer2.s();
            if ($composer2.m()) {
                $composer2.E(constructor$iv$iv);
            } else {
                $composer2.K();
            }
            Composer $composer$iv = Updater.b($composer2);
            Updater.g($composer$iv, columnPolicy, nodeFactories.e());
            Updater.g($composer$iv, compositionLocalMap, nodeFactories.g());
            Function2 setCompositeKeyHash$iv = nodeFactories.b();
            // The hash is stored with N and applied with V only when m() is true or f() holds a
            // different Integer; an equal stored hash skips both calls.
            if ($composer$iv.m() || !Intrinsics.areEqual($composer$iv.f(), Integer.valueOf(currentCompositeKeyHash))) {
                $composer$iv.N(Integer.valueOf(currentCompositeKeyHash));
                $composer$iv.V(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash$iv);
            }
            Updater.g($composer$iv, contentForBehavior$iv$iv2, nodeFactories.f());
            ColumnScopeInstance scope3 = ColumnScopeInstance.a;
            // TopBar is the first child of the outer column, titled with education_vertical_video.
            TopBarKt.TopBar(StringResources_androidKt.c(AppStrings.education_vertical_video, $composer2, 0), false, false, null, null, null, $composer2, 48, 60);
            Modifier $this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242 = SizeKt.f(companion, 0.0F, 1, null);
            // The scrolling column's modifier chain is full width, then scrolling with the state
            // from ScrollKt.a, then padding whose only non-zero value is the last one, 26.
            Modifier scrollModifier = ScrollKt.d($this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242, ScrollKt.a(0, $composer2, 0, 1), false, null, false, 14, null);
            Modifier $this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u245 = PaddingKt.l(scrollModifier, 0.0F, 0.0F, 0.0F, Dp.i(26), 7, null);
            MeasurePolicy columnPolicy2 = ColumnKt.a(arrangements.f(), alignments.j(), $composer2, 0);
            int currentCompositeKeyHash2 = ComposablesKt.a($composer2, 0);
            CompositionLocalMap compositionLocalMap2 = $composer2.G();
            Modifier contentForBehavior$0 = ComposedModifierKt.e($composer2, $this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u245);
            Function0 constructor$0 = nodeFactories.a();
            if ($composer2.v() == null) {
                ComposablesKt.d();
            }
            $composer2.s();
            if ($composer2.m()) {
                $composer2.E(constructor$0);
            } else {
                $composer2.K();
            }
            Composer $composer$localheader = Updater.b($composer2);
            Updater.g($composer$localheader, columnPolicy2, nodeFactories.e());
            Updater.g($composer$localheader, compositionLocalMap2, nodeFactories.g());
            Function2 setCompositeKeyHash$0 = nodeFactories.b();
            if ($composer$localheader.m() || !Intrinsics.areEqual($composer$localheader.f(), Integer.valueOf(currentCompositeKeyHash2))) {
                $composer$localheader.N(Integer.valueOf(currentCompositeKeyHash2));
                $composer$localheader.V(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash$0);
            }
            Updater.g($composer$localheader, contentForBehavior$0, nodeFactories.f());
            Modifier $this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u245_u24lambda_u247 = SizeKt.h(companion, 0.0F, 1, null);
            // Spacing values reused below: 16 for the row's first padding and the description, 8
            // for the row's second padding and the badge, see-all box and see-all text, 4 for the
            // title's third padding and the badge corner shape.
            float horizontalSpacing = 16;
            float smallSpacing = 8;
            Modifier rowModifier = PaddingKt.l($this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u245_u24lambda_u247, Dp.i(horizontalSpacing), Dp.i(smallSpacing), 0.0F, 0.0F, 12, null);
            Alignment.c rowVerticalAlignment = alignments.h();
            // The header row uses arrangements.d() and alignments.h(); its three children get
            // factors 4.7, 2.4 and 2.5 from the row scope.
            MeasurePolicy rowPolicy = RowKt.b(arrangements.d(), rowVerticalAlignment, $composer2, 54);
            int currentCompositeKeyHash3 = ComposablesKt.a($composer2, 0);
            CompositionLocalMap compositionLocalMap3 = $composer2.G();
            Modifier contentForBehavior$iv$iv3 = ComposedModifierKt.e($composer2, rowModifier);
            Function0 constructor$iv = nodeFactories.a();
            if ($composer2.v() == null) {
                ComposablesKt.d();
            }
            $composer2.s();
            if ($composer2.m()) {
                $composer2.E(constructor$iv);
            } else {
                $composer2.K();
            }
            Composer $composer$localheader2 = Updater.b($composer2);
            Updater.g($composer$localheader2, rowPolicy, nodeFactories.e());
            Updater.g($composer$localheader2, compositionLocalMap3, nodeFactories.g());
            Function2 setCompositeKeyHash$iv2 = nodeFactories.b();
            if ($composer$localheader2.m() || !Intrinsics.areEqual($composer$localheader2.f(), Integer.valueOf(currentCompositeKeyHash3))) {
                $composer$localheader2.N(Integer.valueOf(currentCompositeKeyHash3));
                $composer$localheader2.V(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash$iv2);
            }
            Updater.g($composer$localheader2, contentForBehavior$iv$iv3, nodeFactories.f());
            RowScope rowScope = RowScopeInstance.a;
            // Title: the header title string at size 19 in the theme's onBackground colour, weight
            // style fontWeights.b(), with 4 in the third padding slot.
            String titleText = StringResources_androidKt.c(AppStrings.education_vertical_video_header_title, $composer2, 0);
            long titleSize = TextUnitKt.f(19);
            long titleColor = colors.getColors($composer2, i$iv).getOnBackground();
            Modifier titleWeight = RowScope.b(rowScope, companion, 4.7F, false, 2, null);
            float tinySpacing = 4;
            Modifier titleModifier = PaddingKt.l(titleWeight, 0.0F, 0.0F, Dp.i(tinySpacing), 0.0F, 11, null);
            FontWeight.a fontWeights = FontWeight.d;
            FontWeight titleWeightStyle = fontWeights.b();
            TextKt.b(titleText, titleModifier, titleColor, titleSize, null, titleWeightStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 199680, 0, 131024);
            // Badge container: third padding slot 8, factor 2.4, background themeColor.b() with a
            // rounded corner shape of 4, content aligned by alignments.d().
            Modifier badgeWeight = rowScope.a(PaddingKt.l(companion, 0.0F, 0.0F, Dp.i(smallSpacing), 0.0F, 11, null), 2.4F, false);
            Color.a themeColor = Color.b;
            Modifier badgeModifier = BackgroundKt.c(badgeWeight, themeColor.b(), RoundedCornerShapeKt.c(Dp.i(tinySpacing)));
            MeasurePolicy boxPolicy = BoxKt.h(alignments.d(), false);
            int currentCompositeKeyHash4 = ComposablesKt.a($composer2, 0);
            CompositionLocalMap compositionLocalMap4 = $composer2.G();
            Modifier contentForBehavior$iv$iv4 = ComposedModifierKt.e($composer2, badgeModifier);
            Function0 constructor$iv$iv$iv = nodeFactories.a();
            if ($composer2.v() == null) {
                ComposablesKt.d();
            }
            $composer2.s();
            if ($composer2.m()) {
                $composer2.E(constructor$iv$iv$iv);
            } else {
                $composer2.K();
            }
            Composer $composer$iv$iv3 = Updater.b($composer2);
            Updater.g($composer$iv$iv3, boxPolicy, nodeFactories.e());
            Updater.g($composer$iv$iv3, compositionLocalMap4, nodeFactories.g());
            Function2 setCompositeKeyHash$iv$iv3 = nodeFactories.b();
            if ($composer$iv$iv3.m() || !Intrinsics.areEqual($composer$iv$iv3.f(), Integer.valueOf(currentCompositeKeyHash4))) {
                $composer$iv$iv3.N(Integer.valueOf(currentCompositeKeyHash4));
                $composer$iv$iv3.V(Integer.valueOf(currentCompositeKeyHash4), setCompositeKeyHash$iv$iv3);
            }
            Updater.g($composer$iv$iv3, contentForBehavior$iv$iv4, nodeFactories.f());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // Badge text from education_vertical_video_header_new at size 13, padded 6 in the
            // first and third slots, coloured themeColor.f().
            String badgeText = StringResources_androidKt.c(AppStrings.education_vertical_video_header_new, $composer2, 0);
            long badgeTextSize = TextUnitKt.f(13);
            float badgePadding = 6;
            Modifier badgeTextModifier = PaddingKt.l(companion, Dp.i(badgePadding), 0.0F, Dp.i(badgePadding), 0.0F, 10, null);
            long badgeTextColor = themeColor.f();
            FontWeight constants = fontWeights.b();
            TextKt.b(badgeText, badgeTextModifier, badgeTextColor, badgeTextSize, null, constants, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer2, 200112, 3072, 122832);
            // This T() pairs with the badge box's s(), so the see-all box that follows becomes the
            // next child of the row.
            $composer2.T();
            // See-all box: third padding slot 8 and row factor 2.5, before the click handling is
            // added.
            Modifier $this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u245_u24lambda_u247_u24lambda_u246_u24lambda_u248_u24lambda_u2410 = rowScope.a(PaddingKt.l(companion, 0.0F, 0.0F, Dp.i(smallSpacing), 0.0F, 11, null), 2.5F, false);
            // The interaction source does not depend on viewModel, so it is created only when f()
            // returns the Composer.a_4.a() marker and reused afterwards.
            $composer2.X(-598926557);
            Object it$iv$iv$iv2 = $composer2.f();
            if (it$iv$iv$iv2 == Composer.a_4.a()) {
                it$iv$iv$iv2 = InteractionSourceKt.a();
                $composer2.N(it$iv$iv$iv2);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) it$iv$iv$iv2;
            $composer2.L();
            Indication indication = RippleKt.e(true, 0.0F, 0L, $composer2, 6, 6);
            $composer2.X(-598922766);
            // Same staleness test as onRefresh: a new onClick$iv calling onSeeAllClicked is stored
            // only when the viewModel bits are 4 or f() returns the marker.
            boolean changedInstance$iv = $dirtyViewModel == 4;
            Object it$iv$iv$iv3 = $composer2.f();
            if (changedInstance$iv || it$iv$iv$iv3 == Composer.a_4.a()) {
                it$iv$iv$iv3 = (Function0) () -> EducationScreen$lambda$3$lambda$2$lambda$7$lambda$6$lambda$5(viewModel);
                $composer2.N(it$iv$iv$iv3);
            }
            Function0 onClick$iv = (Function0) it$iv$iv$iv3;
            $composer2.L();
            // ClickableKt.b combines the box modifier with the remembered interaction source, the
            // indication from RippleKt.e and onClick$iv; the box content is aligned by
            // alignments.n().
            Modifier $this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u245_u24lambda_u247_u24lambda_u246_u24lambda_u248_u24lambda_u2411 = ClickableKt.b($this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u245_u24lambda_u247_u24lambda_u246_u24lambda_u248_u24lambda_u2410, interactionSource, indication, false, null, null, onClick$iv, 28, null);
            MeasurePolicy boxPolicy2 = BoxKt.h(alignments.n(), false);
            int currentCompositeKeyHash5 = ComposablesKt.a($composer2, 0);
            CompositionLocalMap compositionLocalMap5 = $composer2.G();
            Modifier contentForBehavior$iv$iv5 = ComposedModifierKt.e($composer2, $this$EducationScreen_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u245_u24lambda_u247_u24lambda_u246_u24lambda_u248_u24lambda_u2411);
            Function0 constructor$iv$iv$iv2 = nodeFactories.a();
            if ($composer2.v() == null) {
                ComposablesKt.d();
            }
            $composer2.s();
            if ($composer2.m()) {
                $composer2.E(constructor$iv$iv$iv2);
            } else {
                $composer2.K();
            }
            Composer $composer$iv$iv4 = Updater.b($composer2);
            Updater.g($composer$iv$iv4, boxPolicy2, nodeFactories.e());
            Updater.g($composer$iv$iv4, compositionLocalMap5, nodeFactories.g());
            Function2 setCompositeKeyHash$iv$iv4 = nodeFactories.b();
            if ($composer$iv$iv4.m() || !Intrinsics.areEqual($composer$iv$iv4.f(), Integer.valueOf(currentCompositeKeyHash5))) {
                $composer$iv$iv4.N(Integer.valueOf(currentCompositeKeyHash5));
                $composer$iv$iv4.V(Integer.valueOf(currentCompositeKeyHash5), setCompositeKeyHash$iv$iv4);
            }
            Updater.g($composer$iv$iv4, contentForBehavior$iv$iv5, nodeFactories.f());
            // See-all text: recently_reviewed_see_all, padded with the single value 8 via
            // PaddingKt.h, size 16, in the theme's primary colour with fontWeights.h().
            String seeAllText = StringResources_androidKt.c(AppStrings.recently_reviewed_see_all, $composer2, 0);
            Modifier seeAllModifier = PaddingKt.h(companion, Dp.i(smallSpacing));
            long seeAllTextSize = TextUnitKt.f(16);
            FontWeight constants2 = fontWeights.h();
            TextKt.b(seeAllText, seeAllModifier, colors.getColors($composer2, i$iv).getPrimary(), seeAllTextSize, null, constants2, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, $composer2, 199728, 3072, 122832);
            // The first T() ends the see-all box and the second ends the header row, so the
            // description lands back in the scrolling column.
            $composer2.T();
            $composer2.T();
            // Description: first padding 16 and third 32, size 12, onBackground colour,
            // fontWeights.f(), plus a 0.3 text unit built by TextUnitKt.a.
            String descriptionText = StringResources_androidKt.c(AppStrings.education_vertical_video_header_description, $composer2, 0);
            Modifier descriptionModifier = PaddingKt.l(companion, Dp.i(horizontalSpacing), 0.0F, Dp.i(32), 0.0F, 10, null);
            FontWeight titleStyle = fontWeights.f();
            TextKt.b(descriptionText, descriptionModifier, colors.getColors($composer2, i$iv).getOnBackground(), TextUnitKt.f(12), null, titleStyle, null, TextUnitKt.a(0.3F, TextUnitType.b.b()), null, null, 0L, 0, false, 0, 0, null, null, $composer2, 199728, 0, 130896);
            $composer2.X(1833609200);
            // Iterates the current gap item list in order; an empty list leaves the scrolling
            // column with only the header row and description.
            for (EducationGapItem item : (List<EducationGapItem>) EducationScreen$lambda$0(gapItems$delegate)) {
                $composer2.X(-598901705);
                // Both per-item callbacks capture only viewModel, not item, so the stored ones
                // serve every item and are rebuilt only under the same $dirtyViewModel == 4 or
                // marker test.
                boolean changedInstance$iv2 = $dirtyViewModel == 4;
                Object it$iv$iv$iv4 = $composer2.f();
                if (changedInstance$iv2 || it$iv$iv$iv4 == Composer.a_4.a()) {
                    it$iv$iv$iv4 = (Function1) keyword -> selectKeyword(viewModel, (String) keyword);
                    $composer2.N(it$iv$iv$iv4);
                }
                Function1 onKeywordSelected = (Function1) it$iv$iv$iv4;
                $composer2.L();
                $composer2.X(-598899718);
                boolean changedInstance$iv3 = $dirtyViewModel == 4;
                Object it$iv$iv$iv5 = $composer2.f();
                if (changedInstance$iv3 || it$iv$iv$iv5 == Composer.a_4.a()) {
                    it$iv$iv$iv5 = (Function2) (contentUrl, analyticsKey) -> openContent(viewModel, (String) contentUrl, (String) analyticsKey);
                    $composer2.N(it$iv$iv$iv5);
                }
                Function2 onOpenContent = (Function2) it$iv$iv$iv5;
                $composer2.L();
                // Each item gets a keyword callback routed to selectKeyword and a two-string
                // callback routed to openContent, which pass on to onKeywordSelected and
                // onContentSelected.
                EducationItemComponentKt.EducationItemComponent(item, onKeywordSelected, onOpenContent, $composer2, 0);
            }
            // L() closes the group opened by X(1833609200) around the loop; the two T() calls then
            // end the scrolling column and the outer column.
            $composer2.L();
            $composer2.T();
            $composer2.T();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }
        // x() may return null, in which case no callback is registered; otherwise the lambda calls
        // EducationScreen$lambda$8 with the same viewModel and the original $changed.
        ScopeUpdateScope endRestartGroup$iv = $composer2.x();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.a((composer, changed) -> EducationScreen$lambda$8(viewModel, $changed, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Unwraps the gap item state; EducationScreen treats the result as a List<EducationGapItem>.
     */
    public static final List EducationScreen$lambda$0(ComposeState composeState) {
        return (List) composeState.getValue();
    }

    /**
     * Unboxes the connection state, so the stored value must be a non-null Boolean.
     */
    public static final boolean EducationScreen$lambda$1(ComposeState composeState) {
        return (Boolean) composeState.getValue();
    }

    /**
     * Throws through Intrinsics.checkNotNullParameter on a null keyword before calling
     * onKeywordSelected; returns Unit.a so the lambda yields a value.
     */
    public static final Unit selectKeyword(EducationViewModel $viewModel, String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        $viewModel.onKeywordSelected(keyword);
        return Unit.a;
    }

    /**
     * Both strings are null-checked the same way, then passed in order to onContentSelected.
     */
    public static final Unit openContent(EducationViewModel $viewModel, String contentUrl, String analyticsKey) {
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        Intrinsics.checkNotNullParameter(analyticsKey, "analyticsKey");
        $viewModel.onContentSelected(contentUrl, analyticsKey);
        return Unit.a;
    }

    /**
     * Target of onRefresh, the DisconnectedDialog action.
     */
    public static final Unit EducationScreen$lambda$3$lambda$2(EducationViewModel $viewModel) {
        $viewModel.refresh();
        return Unit.a;
    }

    /**
     * Target of the see-all box's click.
     */
    public static final Unit EducationScreen$lambda$3$lambda$2$lambda$7$lambda$6$lambda$5(EducationViewModel $viewModel) {
        $viewModel.onSeeAllClicked();
        return Unit.a;
    }

    /**
     * Restart callback: ORs 1 into the saved $changed and passes it through RecomposeScopeImplKt.a
     * before calling EducationScreen again.
     */
    public static final Unit EducationScreen$lambda$8(EducationViewModel $viewModel, int i, Composer composer, int i2) {
        EducationScreen($viewModel, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.a;
    }
}
