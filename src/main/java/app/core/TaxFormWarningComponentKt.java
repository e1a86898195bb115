/*
 * Jetpack Compose function that draws a warning card: a full-width box with a two-color gradient
 * and rounded corners, holding a row with a localized description text and, in an inner box, a
 * bordered button that receives action. The body runs unless the dirty-flag check takes the skip
 * branch. In every case the function then registers a restart lambda that calls it again through
 * invokeTaxFormWarningComponent.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class TaxFormWarningComponentKt {
    /**
     * changed carries the caller's flag bits; the flags used by the body are worked out in dirty
     * from these and from a check on action.
     */
    public static final void TaxFormWarningComponent(Function0 action, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(action, "action");
        Composer restartComposer = composer.q(-760532214);
        // When neither bit 2 nor bit 4 of changed is set, dirty gets 4 or 2 ORed in according to
        // restartComposer.l(action); for example, changed 0 becomes dirty 4 when l returns true
        // and dirty 2 when it returns false. If either bit is already set, dirty stays equal to
        // changed.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.l(action) ? 4 : 2) | changed;
        }
        // Low two bits equal to 2, as with dirty 2 above, together with a true restartComposer.t()
        // take the branch that calls only A(); any other value, such as 4, runs the whole body.
        if ((dirty & 3) == 2 && restartComposer.t()) {
            restartComposer.A();
        } else {
            // ComposerKt.Y here and ComposerKt.X at the end are guarded by the same ComposerKt.P()
            // check, so they run as a pair.
            if (ComposerKt.P()) {
                ComposerKt.Y(-760532214, dirty, -1, "com.miririx.contributor.ui.home.components.TaxFormWarningComponent (TaxFormWarningComponent.kt:31)");
            }
            androidx.compose.ui.e.a modifierCompanion = androidx.compose.ui.e.a_4;
            androidx.compose.ui.e fullWidth = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0F, 1, null);
            // smallSpacing (8) is used for the card's outer spacing and the button's second and
            // fourth padding values; largeSpacing (16) sets the card corner shape, the text
            // padding and the button box's third padding value.
            float smallSpacing = 8;
            androidx.compose.ui.e padded = androidx.compose.foundation.layout.e.h(fullWidth, Dp.i(smallSpacing));
            float largeSpacing = 16;
            RoundedCornerShape cardShape = RoundedCornerShapeKt.c(Dp.i(largeSpacing));
            // Outer card: gradient background clipped to rounded corners
            androidx.compose.ui.e cardModifier = androidx.compose.foundation.a.b(padded,
                    ((Brush.Companion) null)
                    .b(Brush.b, CollectionsKt.n(new Color[]{Color.g(ColorKt.d(4294949422L)), Color.g(ColorKt.d(4294939679L))}), OffsetKt.a(0.0F, 0.0F),
                    OffsetKt.a(Float.POSITIVE_INFINITY, 400.0F), 0, 8, null), cardShape, 0.0F, 4, null);
            // The box, the row and the inner button box are each set up by the same sequence: key
            // hash, locals and modifier from restartComposer, a node factory, s(), then E(factory)
            // or K() depending on m(), three Updater.g writes and a conditional key-hash write.
            Alignment.Companion alignment = Alignment.a_4;
            MeasurePolicy boxPolicy = BoxKt.h(alignment.n(), false);
            int boxKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap boxLocals = restartComposer.G();
            androidx.compose.ui.e boxModifier = androidx.compose.ui.c.e(restartComposer, cardModifier);
            ComposeUiNode.Companion node = ComposeUiNode.l;
            Function0 boxFactory = node.a();
            if (restartComposer.v() == null) {
                ComposablesKt.d();
            }
            restartComposer.s();
            if (restartComposer.m()) {
                restartComposer.E(boxFactory);
            } else {
                restartComposer.K();
            }
            Composer boxUpdater = Updater.b(restartComposer);
            Updater.g(boxUpdater, boxPolicy, node.e());
            Updater.g(boxUpdater, boxLocals, node.g());
            Function2 setBoxKeyHash = node.b();
            // The key hash is written only on the m() branch or when the value from f() differs
            // from boxKeyHash, so an unchanged hash skips both N and V.
            if (boxUpdater.m() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.N(boxKeyHash);
                boxUpdater.V(boxKeyHash, setBoxKeyHash);
            }
            Updater.g(boxUpdater, boxModifier, node.f());
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            // Row holding the description text and the action button
            androidx.compose.ui.e rowBase = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0F, 1, null);
            Alignment.Vertical verticalAlignment = alignment.h();
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.a.b(), verticalAlignment, restartComposer, 54);
            int rowKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.G();
            androidx.compose.ui.e rowModifier = androidx.compose.ui.c.e(restartComposer, rowBase);
            Function0 rowFactory = node.a();
            if (restartComposer.v() == null) {
                ComposablesKt.d();
            }
            restartComposer.s();
            if (restartComposer.m()) {
                restartComposer.E(rowFactory);
            } else {
                restartComposer.K();
            }
            Composer rowUpdater = Updater.b(restartComposer);
            Updater.g(rowUpdater, rowPolicy, node.e());
            Updater.g(rowUpdater, rowLocals, node.g());
            Function2 setRowKeyHash = node.b();
            if (rowUpdater.m() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.N(rowKeyHash);
                rowUpdater.V(rowKeyHash, setRowKeyHash);
            }
            Updater.g(rowUpdater, rowModifier, node.f());
            RowScope rowScope = RowScopeInstance.a;
            // The description text is read from the tax_form_dialog_description entry of
            // StringResources2 rather than written inline.
            String description = StringResourcesKt.c(StringResources2.tax_form_dialog_description, restartComposer, 0);
            androidx.compose.ui.e textModifier = androidx.compose.foundation.layout.e.h(rowScope.a(modifierCompanion, 5.0F, true), Dp.i(largeSpacing));
            Color.Companion colors = Color.b;
            TextKt.b(description, textModifier, colors.f(), TextUnitKt.f(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 3456,
                    0, 131056);
            androidx.compose.ui.e buttonBoxBase = androidx.compose.foundation.layout.e.l(rowScope.a(modifierCompanion, 2.8F, true), 0.0F, 0.0F,
                    Dp.i(largeSpacing), 0.0F, 11, null);
            MeasurePolicy buttonBoxPolicy = BoxKt.h(alignment.d(), false);
            int buttonBoxKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap buttonBoxLocals = restartComposer.G();
            androidx.compose.ui.e buttonBoxModifier = androidx.compose.ui.c.e(restartComposer, buttonBoxBase);
            Function0 buttonBoxFactory = node.a();
            if (restartComposer.v() == null) {
                ComposablesKt.d();
            }
            restartComposer.s();
            if (restartComposer.m()) {
                restartComposer.E(buttonBoxFactory);
            } else {
                restartComposer.K();
            }
            Composer buttonBoxUpdater = Updater.b(restartComposer);
            Updater.g(buttonBoxUpdater, buttonBoxPolicy, node.e());
            Updater.g(buttonBoxUpdater, buttonBoxLocals, node.g());
            Function2 setButtonBoxKeyHash = node.b();
            if (buttonBoxUpdater.m() || !Intrinsics.areEqual(buttonBoxUpdater.f(), buttonBoxKeyHash)) {
                buttonBoxUpdater.N(buttonBoxKeyHash);
                buttonBoxUpdater.V(buttonBoxKeyHash, setButtonBoxKeyHash);
            }
            Updater.g(buttonBoxUpdater, buttonBoxModifier, node.f());
            // buttonSpacing (12) sets the button's corner shape and its first and third padding
            // values; the border is 1 wide in colors.f(), the same color passed to the text.
            float buttonSpacing = 12;
            RoundedCornerShape buttonShape = RoundedCornerShapeKt.c(Dp.i(buttonSpacing));
            PaddingValues buttonPadding = androidx.compose.foundation.layout.e.d(Dp.i(buttonSpacing), Dp.i(smallSpacing), Dp.i(buttonSpacing), Dp.i(smallSpacing));
            BorderStroke border = BorderStrokeKt.a(Dp.i(1), colors.f());
            // action goes to the button unchanged, and the button's content comes from
            // TaxFormWarningSingletons.instance.buttonContent(), so the label is defined there
            // rather than here.
            ButtonKt.a(action, modifierCompanion, false, buttonShape, ButtonDefaults.a.a(colors.d(), 0L, 0L, 0L, restartComposer, ButtonDefaults.o_3 << 12 | 6, 14), null, border, buttonPadding, null,
                    TaxFormWarningSingletons.instance.buttonContent(), restartComposer, dirty & 0xe | 0x30d80030, 292);
            // Three T() calls, one for each of the three setup sequences above; adding or removing
            // a level there needs a matching change here.
            restartComposer.T();
            restartComposer.T();
            restartComposer.T();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }
        // Whether or not the body was skipped, a non-null scope from x() gets a lambda that calls
        // the function again with the original changed value, not dirty, so the flags are worked
        // out afresh on each restart.
        ScopeUpdateScope updateScope = restartComposer.x();
        if (updateScope != null) {
            updateScope.a((nextComposer, force) -> invokeTaxFormWarningComponent(action, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * The force argument is unused; changed is ORed with 1 before RecomposeScopeImplKt.a, so
     * changed 0 is passed as a(1) and changed 4 as a(5).
     */
    public static final Unit invokeTaxFormWarningComponent(Function0 action, int changed, Composer composer, int force) {
        TaxFormWarningComponent(action, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }
}
