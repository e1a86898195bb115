/*
 * Draws the keyword list for an education card. For each string in the list held by the keywords
 * state, it emits a row with one clickable text, adding a trailing comma to every keyword but the
 * last. A tap calls onKeywordClick with the bare keyword. EducationItemComponentKt builds it with
 * the stored keyword state and hands it to the flow layout, which calls invoke.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordFlowContent implements Function3 {
    public final MutableState keywords;
    public final Function1 onKeywordClick;

    public KeywordFlowContent(MutableState mutableState, Function1 function1) {
        this.keywords = mutableState;
        this.onKeywordClick = function1;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Untyped Function3 entry; the third argument carries the flags as a Number.
        this.renderKeywords((FlowRowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Static, so the stored click lambda captures only the callback and the keyword.
     */
    public static final Unit onKeywordClicked(Function1 onKeywordClick, String keyword) {
        onKeywordClick.invoke(keyword);
        return Unit.INSTANCE;
    }

    public final void renderKeywords(FlowRowScope FlowRow, Composer composer6, int i5) {
        Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
        // Skips when bit 16 is set, bit 1 is clear and composer6.t() is true; no keyword rows are
        // emitted on that call.
        if ((i5 & 17) == 16 && composer6.t()) {
            composer6.A();
            return;
        }
        if (ComposerKt.P()) {
            ComposerKt.Y(-1669914556, i5, -1, "com.miririx.contributor.ui.education.components.EducationItemComponent.<anonymous>.<anonymous>.<anonymous> (EducationItemComponent.kt:82)");
        }
        Iterable keywordList = EducationItemComponentKt.getKeywords(this.keywords);
        final Function1 function1 = this.onKeywordClick;
        MutableState mutableState = this.keywords;
        int i6 = 0;
        // i6 is the keyword's index, counted by hand; i7 holds the next index and is assigned at
        // the end of the body.
        for (Object next : keywordList) {
            int i7 = i6 + 1;
            // CollectionsKt__CollectionsKt.u() is called if the counter ever becomes negative.
            if (i6 < 0) {
                CollectionsKt__CollectionsKt.u();
            }
            final String str = (String) next;
            androidx.compose.ui.e.a modifier = androidx.compose.ui.e.a;
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.e(), Alignment.Companion.k(), composer6, 0);
            int iA = ComposablesKt.a(composer6, 0);
            CompositionLocalMap localMap = composer6.G();
            androidx.compose.ui.e materialized = androidx.compose.ui.c.e(composer6, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.a();
            if (composer6.v() == null) {
                ComposablesKt.d();
            }
            composer6.s();
            if (composer6.m()) {
                composer6.E(factory);
            } else {
                composer6.K();
            }
            Composer composerB = Updater.b(composer6);
            Updater.g(composerB, rowPolicy, node.e());
            Updater.g(composerB, localMap, node.g());
            Function2 setHash = node.b();
            if (composerB.m() || !Intrinsics.areEqual(composerB.f(), Integer.valueOf(iA))) {
                composerB.N(Integer.valueOf(iA));
                composerB.V(Integer.valueOf(iA), setHash);
            }
            Updater.g(composerB, materialized, node.f());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Every keyword but the last is followed by a comma.
            final String str2 = i6 == EducationItemComponentKt.getKeywords(mutableState).size() - 1 ? str : str + ",";
            androidx.compose.ui.e paddedModifier = androidx.compose.foundation.layout.e.l(modifier, 0.0f, 0.0f, Dp.i(6), 0.0f, 11, null);
            composer6.X(390799943);
            Object rememberedSource = composer6.f();
            Composer.Companion composerCompanion = Composer.Companion;
            // Unlike the click lambda, the interaction source is created only when its slot is
            // empty and is not rebuilt when the keyword changes.
            if (rememberedSource == composerCompanion.a()) {
                rememberedSource = InteractionSourceKt.a();
                composer6.N(rememberedSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
            composer6.L();
            Indication ripple = RippleKt.e(true, 0.0f, 0L, composer6, 6, 6);
            composer6.X(390803795);
            // Keyed on both the callback and the keyword, so a different keyword at the same
            // position gets a new lambda.
            boolean changed = composer6.W(function1) | composer6.W(str);
            Object rememberedClick = composer6.f();
            if (changed || rememberedClick == composerCompanion.a()) {
                rememberedClick = (Function0) () -> onKeywordClicked(function1, str);
                composer6.N(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            composer6.L();
            // The click passes str, so the callback gets the keyword without the comma shown in
            // str2.
            androidx.compose.ui.e clickableModifier = androidx.compose.foundation.b.b(paddedModifier, interactionSource, ripple, false, null, null, onClick, 28, null);
            TextUnitType.Companion unitType = TextUnitType.Companion;
            // The text uses AppColors keywordColor with the size value 16, letter spacing 0.3 and
            // line height 24 built through TextUnitKt.
            TextKt.b(str2, clickableModifier, AppColors.INSTANCE.keywordColor(), TextUnitKt.f(16), null, null, null, TextUnitKt.a(0.3f, unitType.b()), TextDecoration.Companion.d(), null, TextUnitKt.a(24.0f, unitType.b()), 0, false, 0, 0, null, null, composer6, 100666368, 0, 129648);
            // Closes this keyword's row node before the next pass starts another.
            composer6.T();
            i6 = i7;
        }
        if (ComposerKt.P()) {
            ComposerKt.X();
        }
    }
}
