/*
 * Builds one education card. Its content is a column holding a row, with an image from the item's
 * thumbnail URL beside a column with the title and a discover button, and below that a flow of
 * keywords drawn by KeywordFlowContent. The thumbnail URL and keyword list are wrapped in
 * MutableState objects kept in composer slots and rebuilt when the item's values change. The
 * button calls discoverClick with the item's content URL and analytics key, and keyword taps go to
 * keywordItemClick. When the composer returns an update scope, renderEducationItemComponent
 * re-invokes the component with the same arguments.
 */
package app.core;

import com.miririx.contributor.models.EducationGapItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members.
 */
public abstract class EducationItemComponentKt {
    /**
     * Unchecked cast: the state must hold a String, as the thumbnail state built in
     * EducationItemComponent does.
     */
    public static final String readString(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Unchecked cast of the keyword state's value; a value that is not a List fails with
     * ClassCastException.
     */
    public static final List readKeywords(MutableState state) {
        return (List) state.getValue();
    }

    // Card with the thumbnail, the title, a discover button and a row of clickable keywords.
    public static final void EducationItemComponent(
        final EducationGapItem item,
            final Function1 keywordItemClick,
            final Function2 discoverClick,
            Composer composer,
            final int num
    ) {
        // f (16) and f2 (8) are the spacing values passed to e.k around the card.
        float f = 16;
        float f2 = 8;
        // i collects the argument flags; it starts from num and gains bits for each argument the
        // caller left unmarked.
        int i = num;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(keywordItemClick, "keywordItemClick");
        Intrinsics.checkNotNullParameter(discoverClick, "discoverClick");
        Composer composerQ = composer.q(-1309992719);
        // Arguments the caller has not already compared are compared here.
        if ((num & 6) == 0) {
            // Two bits per argument: item uses 4 or 2, keywordItemClick 32 or 16 and discoverClick
            // 256 or 128, taking the larger value when composerQ.l returns true.
            i = (composerQ.l(item) ? 4 : 2) | num;
        }
        if ((num & 48) == 0) {
            i |= composerQ.l(keywordItemClick) ? 32 : 16;
        }
        if ((num & 384) == 0) {
            i |= composerQ.l(discoverClick) ? 256 : 128;
        }
        // 147 masks bit 1 plus the bits 2, 16 and 128. The body is skipped only when i & 147
        // equals 146 and composerQ.t() is true. Example: flags 2 | 16 | 128 = 146 can skip, but 4
        // | 16 | 128 gives 148 & 147 = 144, so the body runs.
        if ((i & 147) != 146 || !composerQ.t()) {
            // The trace call runs only when ComposerKt.P() is true; it is paired with
            // ComposerKt.X() under the same test at the end.
            if (ComposerKt.P()) {
                ComposerKt.Y(-1309992719, i, -1, "com.miririx.contributor.ui.education.components.EducationItemComponent (EducationItemComponent.kt:43)");
            }
            // Each X call here is matched by an L after the stored value is read.
            composerQ.X(-1878076749);
            // thumbnailValue is the stored slot value; comparing it with composerCompanion.a()
            // detects an empty slot.
            boolean thumbnailChanged = composerQ.l(item.getThumbnailUrl());
            Object thumbnailValue = composerQ.f();
            Composer.Companion composerCompanion = Composer.Companion;
            // The thumbnail URL is captured again whenever the item's URL changes.
            if (thumbnailChanged || thumbnailValue == composerCompanion.a()) {
                thumbnailValue = SnapshotStateKt.j(item.getThumbnailUrl(), null, 2, null);
                composerQ.N(thumbnailValue);
            }
            MutableState thumbnailUrlState = (MutableState) thumbnailValue;
            composerQ.L();
            composerQ.X(-1878074705);
            boolean keywordsChanged = composerQ.l(item.getKeywords());
            Object keywordsValue = composerQ.f();
            // The keywords are also captured again whenever the item's keywords change.
            if (keywordsChanged || keywordsValue == composerCompanion.a()) {
                keywordsValue = SnapshotStateKt.j(item.getKeywords(), null, 2, null);
                composerQ.N(keywordsValue);
            }
            MutableState keywordsState = (MutableState) keywordsValue;
            composerQ.L();
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            int i3 = CardDefaults.b;
            // cardElevation is built from the value 4 and cardColors from a theme color; i3 is
            // shifted into both flag arguments.
            CardElevation cardElevation = cardDefaults.b(Dp.i(4), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composerQ, (i3 << 18) | 6, 62);
            CardColors cardColors = cardDefaults.a(MaterialTheme.INSTANCE.b(composerQ, MaterialTheme.b).i(), 0L, 0L, 0L, composerQ, i3 << 12, 14);
            androidx.compose.ui.e.a modifierCompanion = androidx.compose.ui.e.a;
            // The card modifier applies e.k with 16, 8, 16, 8 and then f.h. The card content is
            // the lambda below, wrapped by ComposableLambdaKt.e with key -1572583361.
            CardKt.a(androidx.compose.foundation.layout.f.h(androidx.compose.foundation.layout.e.k(modifierCompanion, Dp.i(f), Dp.i(f2), Dp.i(f), Dp.i(f2)), 0.0f, 1, null), null, cardColors, cardElevation, null, ComposableLambdaKt.e(-1572583361, true, new Function3() {
                // Reads the URL and analytics key from item1 when clicked, so the click reports
                // the item captured when the lambda was stored.
                public static final Unit onDiscoverClick(Function2 discoverClick2, EducationGapItem item1) {
                    discoverClick2.invoke(item1.getContentUrl(), item1.getAnalyticsKey());
                    return Unit.INSTANCE;
                }

                public final void renderCard(ColumnScope Card, Composer composer2, int i4) {
                    Intrinsics.checkNotNullParameter(Card, "$this$Card");
                    // Skip test for the content lambda: when bit 16 is set, bit 1 is clear and
                    // composer2.t() is true, the call ends early through composer2.A().
                    if ((i4 & 17) == 16 && composer2.t()) {
                        composer2.A();
                        return;
                    }
                    if (ComposerKt.P()) {
                        ComposerKt.Y(-1572583361, i4, -1, "com.miririx.contributor.ui.education.components.EducationItemComponent.<anonymous> (EducationItemComponent.kt:55)");
                    }
                    androidx.compose.ui.e.a modifier = androidx.compose.ui.e.a;
                    float f3 = 16;
                    androidx.compose.ui.e paddedModifier = androidx.compose.foundation.layout.e.h(modifier, Dp.i(f3));
                    androidx.compose.ui.e columnModifier = androidx.compose.foundation.layout.f.h(paddedModifier, 0.0f, 1, null);
                    // These locals copy the captured values so the nested lambdas below can
                    // capture them in turn.
                    MutableState mutableState = thumbnailUrlState;
                    EducationGapItem educationGapItem = item;
                    final Function2 onDiscover = discoverClick;
                    MutableState mutableState2 = keywordsState;
                    final Function1 onKeyword = keywordItemClick;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical top = arrangement.f();
                    Alignment.Companion alignment = Alignment.Companion;
                    // Each layout node below follows the same steps: build the measure policy,
                    // read a compound key and local map, and build the modifier. The node is then
                    // started with s(), created through the factory when m() is true or reused
                    // through K(), and given its policy, locals, key and modifier through Updater.
                    MeasurePolicy columnPolicy = ColumnKt.a(top, alignment.j(), composer2, 0);
                    int iA = ComposablesKt.a(composer2, 0);
                    CompositionLocalMap localMap = composer2.G();
                    androidx.compose.ui.e materialized = androidx.compose.ui.c.e(composer2, columnModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 factory = node.a();
                    if (composer2.v() == null) {
                        ComposablesKt.d();
                    }
                    composer2.s();
                    if (composer2.m()) {
                        composer2.E(factory);
                    } else {
                        composer2.K();
                    }
                    Composer composerB = Updater.b(composer2);
                    Updater.g(composerB, columnPolicy, node.e());
                    Updater.g(composerB, localMap, node.g());
                    Function2 setHash = node.b();
                    // The compound key is stored only when m() is true or it differs from the one
                    // already held.
                    if (composerB.m() || !Intrinsics.areEqual(composerB.f(), Integer.valueOf(iA))) {
                        composerB.N(Integer.valueOf(iA));
                        composerB.V(Integer.valueOf(iA), setHash);
                    }
                    Updater.g(composerB, materialized, node.f());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    androidx.compose.ui.e rowModifier = androidx.compose.foundation.layout.f.h(modifier, 0.0f, 1, null);
                    MeasurePolicy rowPolicy = RowKt.b(arrangement.e(), alignment.k(), composer2, 0);
                    int iA2 = ComposablesKt.a(composer2, 0);
                    CompositionLocalMap localMap2 = composer2.G();
                    androidx.compose.ui.e materialized2 = androidx.compose.ui.c.e(composer2, rowModifier);
                    Function0 factory2 = node.a();
                    if (composer2.v() == null) {
                        ComposablesKt.d();
                    }
                    composer2.s();
                    if (composer2.m()) {
                        composer2.E(factory2);
                    } else {
                        composer2.K();
                    }
                    Composer composerB2 = Updater.b(composer2);
                    Updater.g(composerB2, rowPolicy, node.e());
                    Updater.g(composerB2, localMap2, node.g());
                    Function2 setHash2 = node.b();
                    if (composerB2.m() || !Intrinsics.areEqual(composerB2.f(), Integer.valueOf(iA2))) {
                        composerB2.N(Integer.valueOf(iA2));
                        composerB2.V(Integer.valueOf(iA2), setHash2);
                    }
                    Updater.g(composerB2, materialized2, node.f());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // The image URL comes from the stored state, not directly from item.
                    String thumbnailUrl = EducationItemComponentKt.getThumbnailUrl(mutableState);
                    // The image gets the size value 80, with Drawables.ic_photo passed as its
                    // drawable argument.
                    UrlImageKt.UrlImage(thumbnailUrl, androidx.compose.foundation.layout.f.o(modifier, Dp.i(80)), 0, Drawables.ic_photo, composer2, 48, 4);
                    // The text column modifier sets only its first value, 16; the other three stay
                    // 0.
                    androidx.compose.ui.e textColumnModifier = androidx.compose.foundation.layout.e.l(modifier, Dp.i(f3), 0.0f, 0.0f, 0.0f, 14, null);
                    MeasurePolicy columnPolicy2 = ColumnKt.a(arrangement.f(), alignment.j(), composer2, 0);
                    int iA3 = ComposablesKt.a(composer2, 0);
                    CompositionLocalMap localMap3 = composer2.G();
                    androidx.compose.ui.e materialized3 = androidx.compose.ui.c.e(composer2, textColumnModifier);
                    Function0 factory3 = node.a();
                    if (composer2.v() == null) {
                        ComposablesKt.d();
                    }
                    composer2.s();
                    if (composer2.m()) {
                        composer2.E(factory3);
                    } else {
                        composer2.K();
                    }
                    Composer composerB3 = Updater.b(composer2);
                    Updater.g(composerB3, columnPolicy2, node.e());
                    Updater.g(composerB3, localMap3, node.g());
                    Function2 setHash3 = node.b();
                    if (composerB3.m() || !Intrinsics.areEqual(composerB3.f(), Integer.valueOf(iA3))) {
                        composerB3.N(Integer.valueOf(iA3));
                        composerB3.V(Integer.valueOf(iA3), setHash3);
                    }
                    Updater.g(composerB3, materialized3, node.f());
                    String title = educationGapItem.getTitle();
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    sv8Text(title, theme, composer2);
                    // The button style is derived from theme.a(...).
                    ButtonStyle buttonStyle = ButtonStyleKt.buttonStyle(theme.a(composer2, MaterialTheme.b), composer2, 0);
                    float f4 = 8;
                    PaddingValues padding = androidx.compose.foundation.layout.e.a(Dp.i(f4));
                    composer2.X(-1482642324);
                    // The results of W and l are combined, and the click lambda is rebuilt only
                    // when either is true or the slot is empty.
                    boolean changed = composer2.W(onDiscover) | composer2.l(educationGapItem);
                    Object remembered = composer2.f();
                    if (changed || remembered == Composer.Companion.a()) {
                        remembered = (Function0) () -> onDiscoverClick(onDiscover, educationGapItem);
                        composer2.N(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer2.L();
                    // The button content comes from EducationItemSingletons, and its padding uses
                    // the value 8.
                    ButtonKt.a(onClick, null, false, null, null, null, null, buttonStyle, padding, EducationItemSingletons.INSTANCE.buttonContent(), composer2, 905969664, 126);
                    // These T calls close the nodes started by s() in reverse order: this one the
                    // text column, the next the row, and the one after the keyword flow the outer
                    // column; moving any of them changes which parent later nodes join.
                    composer2.T();
                    composer2.T();
                    // The keywords go in a flow below the row, drawn by KeywordFlowContent with
                    // the stored keyword state and the click callback.
                    FlowLayoutKt.a(androidx.compose.foundation.layout.e.l(modifier, 0.0f, Dp.i(f4), Dp.i(f4), 0.0f, 9, null), null, null, 0, 0, null, ComposableLambdaKt.e(-1669914556, true, new KeywordFlowContent(mutableState2, onKeyword), composer2, 54), composer2, 1572870, 62);
                    composer2.T();
                    if (ComposerKt.P()) {
                        ComposerKt.X();
                    }
                }

                // The title is passed to TextKt.b with a style from theme.b(...).l().
                private void sv8Text(String title, MaterialTheme theme, Composer composer2) {
                    TextKt.b(title, null, theme.b(composer2, MaterialTheme.b).l(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                }

                @Override
                public Object invoke(Object o1, Object o2, Object o3) {
                    // Bridges the untyped Function3 call to renderCard; the flags arrive boxed as
                    // a Number.
                    renderCard((ColumnScope) o1, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }, composerQ, 54), composerQ, 196608, 18);
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        } else {
            // Skip branch: only composerQ.A() runs.
            composerQ.A();
        }
        // When composerQ.x() returns null, no re-run is registered.
        ScopeUpdateScope updateScope = composerQ.x();
        if (updateScope != null) {
            // Re-runs this composable with the same arguments on recomposition.
            updateScope.a((composer1, changed1) -> renderEducationItemComponent(item, keywordItemClick, discoverClick, num, (Composer) composer1, (Integer) changed1));
        }
    }

    /**
     * Wrapper over readString, used by the card lambda.
     */
    public static final String getThumbnailUrl(MutableState mutableState) {
        return readString(mutableState);
    }

    /**
     * Wrapper over readKeywords, used by KeywordFlowContent.
     */
    public static final List getKeywords(MutableState mutableState) {
        return readKeywords(mutableState);
    }

    /**
     * Target of the update scope: it ignores i and passes num with bit 1 set through
     * RecomposeScopeImplKt.a.
     */
    public static final Unit renderEducationItemComponent(EducationGapItem educationGapItem, Function1 keywordItemClick, Function2 discoverClick, int num, Composer composer, int i) {
        EducationItemComponent(educationGapItem, keywordItemClick, discoverClick, composer, RecomposeScopeImplKt.a(num | 1));
        return Unit.INSTANCE;
    }
}
