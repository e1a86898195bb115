/*
 * Keeps the selection state of one text element. The constructor builds a modifier from a
 * SelectionRegistry and the start offset, and textState holds the current coordinates and layout
 * snapshot. The callbacks read textState through textStateOf at each call, so after updateLayout
 * or updateTextLayout replace it they see the new values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutHolder implements LifecycleCallbacks {
    public SelectableHandle pendingSession;
    public final long startOffset;
    public final long endOffset;
    /**
     * Replaced by a new copy in updateLayout and updateTextLayout.
     */
    public SelectionParams textState;
    public final androidx.compose.ui.e modifier;

    public TextLayoutHolder(long startOffset, SelectionRegistry textLayout, long endOffset, SelectionParams textState, DefaultConstructorMarker marker) {
        this(startOffset, textLayout, endOffset, textState);
    }

    /**
     * Static accessor the local callback classes use to reach their holder's current textState.
     */
    public static final SelectionParams textStateOf(TextLayoutHolder holder) {
        return holder.textState;
    }

    @Override
    public void onDetach() {
        if (this.pendingSession != null) {
            throw null;
        }
    }

    @Override
    public void onAbandon() {
        if (this.pendingSession != null) {
            throw null;
        }
    }

    @Override
    public void onAttach() {
        final class CoordinatesCallback extends ArityLambda implements NullaryFunction {
            public CoordinatesCallback() {
                super(0);
            }

            @Override
            public final SpatialNode invoke() {
                return TextLayoutHolder.textStateOf(TextLayoutHolder.this).getCoordinates();
            }
        }
        final class LayoutResultCallback extends ArityLambda implements NullaryFunction {
            public LayoutResultCallback() {
                super(0);
            }

            @Override
            public final LayoutSnapshot invoke() {
                return TextLayoutHolder.textStateOf(TextLayoutHolder.this).getLayoutResult();
            }
        }
        new SelectableDelegate(this.startOffset, new CoordinatesCallback(), new LayoutResultCallback());
        throw null;
    }

    public final void setDrawScope(DrawingContext density) {
        throw null;
    }

    public final androidx.compose.ui.e getModifier() {
        return this.modifier;
    }

    public final void updateLayout(SpatialNode relative) {
        this.textState = SelectionParams.copyWithDefaults(this.textState, relative, null, 2, null);
        throw null;
    }

    public final void updateTextLayout(LayoutSnapshot lineMetrics) {
        LayoutSnapshot previous = this.textState.getLayoutResult();
        // Compares the input text of the new snapshot with the previous one; when there is no
        // previous snapshot the check is skipped.
        if (previous != null && !Intrinsics.areEqual(previous.getInput().getText(), lineMetrics.getInput().getText())) {
            throw null;
        }
        this.textState = SelectionParams.copyWithDefaults(this.textState, null, lineMetrics, 1, null);
    }

    private TextLayoutHolder(long startOffset, SelectionRegistry textLayout, long endOffset, SelectionParams textState) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.textState = textState;
        final class ModifierCoordinatesCallback extends ArityLambda implements NullaryFunction {
            public ModifierCoordinatesCallback() {
                super(0);
            }

            @Override
            public final SpatialNode invoke() {
                return TextLayoutHolder.textStateOf(TextLayoutHolder.this).getCoordinates();
            }
        }
        // Built once, so getModifier always returns this same object; the selection part is tied
        // to textLayout and startOffset, and the pointer-icon wrapper is applied on top of it.
        this.modifier = PointerIconModifiers.withPointerIcon(SelectionModifiers.selectionModifier(textLayout, startOffset, new ModifierCoordinatesCallback()), PointerIconProvider.get(), false, 2, null);
    }

    /**
     * Examples: a mask of 8, 9 or 12 has that bit set and uses the empty SelectionParams; a mask
     * of 0, 1, 2 or 4 keeps the given textState.
     */
    public TextLayoutHolder(long startOffset, SelectionRegistry textLayout, long endOffset, SelectionParams textState, int mask, DefaultConstructorMarker marker) {
        // bit 8 of the mask selects the default params
        this(startOffset, textLayout, endOffset, (mask & 8) != 0 ? SelectionParams.Companion.getEmpty() : textState, null);
    }
}
