/*
 * Composes the toolbar's title area inside a constraint layout by placing a title text and a box
 * for the caller's action content, each positioned by its own constrain-as block. ToolbarViewKt's
 * title lambda builds it with a remembered r61, the callback returned by p61.f, the title and the
 * actions, and Compose calls invoke, which forwards to drawContent. The r61 instance is shared
 * with the measure policy built next to it. If r61.b() reads differently after the children are
 * emitted than before, drawContent runs the callback, keeping composition and measurement in step.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.c53;
import app.core.dm4;
import app.core.fb;
import app.core.g38;
import app.core.i61;
import app.core.iy7;
import app.core.mh9;
import app.core.r61;
import app.core.sv8;
import app.core.sx8;
import app.core.ta0;

public final class ToolbarContentRow extends Lambda implements Function2 {
    /**
     * The same instance the measure policy was built with; drawContent reads b() before and after
     * emitting children.
     */
    public final r61 constraintState;
    /**
     * ToolbarViewKt passes 6 here; drawContent compares against its own local read of b(), not
     * this field.
     */
    public final int helpersHashCode;
    /**
     * Second element of p61.f's result; run only when b() changes during one drawContent pass.
     */
    public final Function0 updateFunction;
    public final String title;
    /**
     * May be null, in which case the actions box is emitted with no children.
     */
    public final Function3 actionsContent;

    public ToolbarContentRow(final r61 constraintState, int helpersHashCode, final Function0 updateFunction, final String title, final Function3 actionsContent) {
        super(2);
        this.constraintState = constraintState;
        this.updateFunction = updateFunction;
        this.title = title;
        this.actionsContent = actionsContent;
        this.helpersHashCode = helpersHashCode;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        this.drawContent((Composer)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }

    public final void drawContent(final Composer composer, int n) {
        // Java binds & before ^, so this tests (n & 0xB) == 2: skipping is allowed only when bits
        // 0, 1 and 3 read 0b010 and the composer can skip. For example, n = 2 may skip, but n = 3
        // sets the force bit and always recomposes.
        if ((n & 0xB ^ 0x2) != 0 || !composer.getSkipping()) {
            // Read before any child is emitted so that the check at the end can detect a change
            // made during this pass.
            final int helpersHashCode = this.constraintState.b();
            this.constraintState.c();
            final r61 constraintLayoutState = this.constraintState;
            composer.startReplaceableGroup(-768578306);
            // f() yields two references in a fixed order: the first positions the title, the
            // second positions the actions box.
            final r61.b v1 = constraintLayoutState.f();
            final i61 component1 = v1.a();
            final i61 component2 = v1.b();
            final long onPrimary = iy7.a.b(composer, 6).l();
            final c53 bold = c53.d.b();
            final Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceableGroup(1776328518);
            // Keyed on the second reference because the title's constraints link to it; a new
            // reference rebuilds the block, otherwise the stored instance is reused and the
            // modifier stays equal.
            final boolean changed = composer.changed(component2);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ToolbarTitleConstraints(component2);
                composer.updateRememberedValue(rememberedValue);
            }
            final Function1 titleConstraints = (Function1)rememberedValue;
            composer.endReplaceableGroup();
            final Modifier titleModifier = constraintLayoutState.d(companion, component1, titleConstraints);
            final long fontSize = sx8.f(18);
            // Draws the title with the first reference's modifier, a theme color, sx8.f(18) and
            // c53.d.b(); the trailing flag words belong to this exact argument list and must
            // change with it.
            sv8.b(this.title, titleModifier, onPrimary, fontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
            composer.startReplaceableGroup(1776337430);
            Object rememberedValue2 = composer.rememberedValue();
            // Stored without a key because ToolbarIconConstraints is a stateless singleton, so the
            // empty check fills the slot once on first composition.
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = ToolbarIconConstraints.INSTANCE;
                composer.updateRememberedValue(rememberedValue2);
            }
            final Function1 function1 = (Function1)rememberedValue2;
            composer.endReplaceableGroup();
            final Modifier constrainAs = constraintLayoutState.d(companion, component2, function1);
            composer.startReplaceableGroup(733328855);
            // The box node's policy comes from ta0.j; the emission below creates the node on first
            // insertion and reuses it afterwards.
            final MeasurePolicy boxMeasurePolicy = ta0.j(fb.a_4.n(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            n = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            final ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            final Function0 constructor = companion2.getConstructor();
            final Function3 materializerOf = dm4.d(constrainAs);
            // Emitting a layout node needs an applier; invalidApplier throws when there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final Composer nodeComposer = mh9.b(composer);
            mh9.g(nodeComposer, boxMeasurePolicy, companion2.getSetMeasurePolicy());
            mh9.g(nodeComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            final Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            // The composite key hash is written only for a new node or when the hash stored in
            // this slot differs, so an unchanged node skips the setter.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), n)) {
                nodeComposer.updateRememberedValue(n);
                nodeComposer.apply(n, setCompositeKeyHash);
            }
            // Applies the constrained modifier to the node before its children are composed.
            materializerOf.invoke(g38.a(g38.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            final BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
            composer.startReplaceableGroup(1761194698);
            final Function3 actionsContent = this.actionsContent;
            // The group around this call opens and closes even when actionsContent is null,
            // keeping slot positions stable between passes.
            if (actionsContent != null) {
                actionsContent.invoke(instance, composer, 6);
            }
            // Groups close in reverse of their opening (actions, content, node, key hash, box,
            // outer); an unmatched start or end corrupts the slot table.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // A different b() means the shared state changed while composing, so the callback is
            // run to make the layout catch up.
            if (this.constraintState.b() != helpersHashCode) {
                this.updateFunction.invoke();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
    }
}
