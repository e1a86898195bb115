/*
 * Keeps, for one layout node, a map from each alignment line to its integer position in that
 * node's inner coordinate space, plus dirty flags that say which measure or layout passes must run
 * again. recalculate rebuilds the map by visiting placed children through RecalcBlock, which feeds
 * every child line, and every line defined on the coordinators that wrap a child, into recordLine.
 * recordLine carries a value outward one coordinator at a time with measureSpan and merges
 * repeats. markDirty walks up the parent chain, requesting measure or layout as the flags demand,
 * and resolveSource picks the node whose dirty state currently governs alignment.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class AlignmentLinesOwner {

    public final LinesOwnerNode owner;
    public boolean topDirty;
    /**
     * Cached result of resolveSource; null means no dirty node governs this one. reset clears it.
     */
    public LinesOwnerNode alignmentSource;

    /**
     * Positions keyed by line, rebuilt by recalculate and filled through recordLine, which merges
     * a repeated line instead of overwriting it.
     */
    public final Map<LayoutLine, Integer> lines;
    public boolean endDirty;
    public boolean ownTopDirty;
    public boolean ownSizeDirty;

    /**
     * True from the constructor and set again by reset and markDirty; only recalculate clears it.
     */
    public boolean needsRecalc;

    public final LinesOwnerNode getOwner() {
        return this.owner;
    }

    public final boolean getNeedsRecalc() {
        return this.needsRecalc;
    }

    public final Map<LayoutLine, Integer> getLines() {
        return this.lines;
    }

    /**
     * Counts four flags; startDirty is not among them, so startDirty alone does not make this node
     * its own source.
     */
    public final boolean hasAnyDirty() {
        return this.topDirty || this.endDirty || this.ownTopDirty || this.ownSizeDirty;
    }

    public final boolean hasAlignmentSource() {
        // Resolving first makes the answer follow the current flags rather than a value cached by
        // an earlier call.
        this.resolveSource();
        return this.alignmentSource != null;
    }

    public final void resolveSource() {
        LinesOwnerNode newSource;
        // A node with any dirty flag is its own source.
        if (this.hasAnyDirty()) {
            newSource = this.owner;
        } else {
            LinesOwnerNode parent = this.owner.getParentNode();
            // A clean root keeps whatever source it already had.
            if (parent == null) return;

            newSource = parent.getAlignmentLines().alignmentSource;
            // The parent's source is adopted only while it is still dirty; otherwise the code
            // falls back to the source cached earlier.
            if (newSource == null || !newSource.getAlignmentLines().hasAnyDirty()) {
                LinesOwnerNode previous = this.alignmentSource;
                // With no earlier source, or one that is still dirty, the cached value stays as it
                // is.
                if (previous == null || previous.getAlignmentLines().hasAnyDirty()) return;

                // The earlier source has gone clean, so its parent is resolved again, and that
                // parent's answer, possibly null, replaces it.
                LinesOwnerNode previousParent = previous.getParentNode();
                if (previousParent != null) {
                    AlignmentLinesOwner parentOwner = previousParent.getAlignmentLines();
                    if (parentOwner != null) {
                        parentOwner.resolveSource();
                    }
                }

                LinesOwnerNode refreshedParent = previous.getParentNode();
                if (refreshedParent != null) {
                    AlignmentLinesOwner parentOwner = refreshedParent.getAlignmentLines();
                    if (parentOwner != null) {
                        newSource = parentOwner.alignmentSource;
                    } else {
                        newSource = null;
                    }
                } else {
                    newSource = null;
                }
            }
        }

        this.alignmentSource = newSource;
    }

    public abstract int getLineValue(LayoutCoordinator coord, LayoutLine line);

    public abstract Map<LayoutLine, Integer> linesAt(LayoutCoordinator coord);

    // Maps the line position up through the coordinators until the owner's inner coordinator is reached.
    public final void recordLine(LayoutLine line, int value, LayoutCoordinator lc) {
        // The value goes into both coordinates so the same walk serves vertical and horizontal
        // lines; only one axis is read at the end.
        float initial = value;
        long position = PointPacking.pack(initial, initial);
        while (true) {
            position = this.measureSpan(lc, position);
            lc = lc.getWrappedBy();
            // Throws if the wrap chain ends before the owner's inner coordinator is reached, so lc
            // must lie inside this owner.
            Intrinsics.checkNotNull(lc);
            if (Intrinsics.areEqual(lc, this.owner.getInnerCoordinator())) {
                break;
            }
            // A coordinator that defines the line itself restarts the walk from its own value and
            // drops what was carried up so far.
            if (linesAt(lc).containsKey(line)) {
                float horizontal = getLineValue(lc, line);
                position = PointPacking.pack(horizontal, horizontal);
            }
        }

        // A HorizontalLayoutLine reads Y and any other line reads X; for example, a packed point
        // of (12.4, 12.4) stores 12.
        int positionFor = Math.round(line instanceof HorizontalLayoutLine ? PackedPoint.getY(position) : PackedPoint.getX(position));
        Map<LayoutLine, Integer> lines = this.lines;
        lines.put(line, lines.containsKey(line)
                ? LayoutLines.merge(line, ((Number) MapAccess.getValue(this.lines, line)).intValue(), positionFor)
                : positionFor);
    }

    public abstract long measureSpan(LayoutCoordinator measurable, long constraints);

    /**
     * The lines map is left alone; only the flags and the cached source are cleared, and a
     * recalculation is requested.
     */
    public final void reset() {
        this.needsRecalc = true;
        this.topDirty = false;
        this.endDirty = false;
        this.startDirty = false;
        this.ownTopDirty = false;
        this.ownSizeDirty = false;
        this.alignmentSource = null;
    }

    public final void recalculate() {
        // Cleared first so that lines from children that are no longer placed do not remain.
        this.lines.clear();
        this.owner.forEachChildNode(new RecalcBlock());

        // putAll overwrites the values taken from children for any line the owner defines itself,
        // with no merge.
        this.lines.putAll(this.linesAt(this.owner.getInnerCoordinator()));
        this.needsRecalc = false;
    }

    public final void markDirty() {
        this.needsRecalc = true;
        LinesOwnerNode parent;
        if ((parent = this.owner.getParentNode()) != null) {
            // topDirty asks the parent to measure, and this takes the place of the layout request
            // that end or start dirtiness would make.
            if (this.topDirty) {
                parent.requestMeasure();
            } else if (this.endDirty || this.startDirty) {
                parent.requestLayout();
            }

            if (this.ownTopDirty) {
                this.owner.requestMeasure();
            }

            if (this.ownSizeDirty) {
                this.owner.requestLayout();
            }

            // Recurses up to the root; the root has no parent, so it only sets needsRecalc and
            // makes none of the requests above.
            parent.getAlignmentLines().markDirty();
        }
    }

    public boolean startDirty;

    public final void setTopDirty(boolean dirty) {
        this.topDirty = dirty;
    }

    public final void setOwnTopDirty(boolean ownDirty) {
        this.ownTopDirty = ownDirty;
    }

    public final void setEndDirty(boolean endDirty) {
        this.endDirty = endDirty;
    }

    public final void setStartDirty(boolean dirty) {
        this.startDirty = dirty;
    }

    public final boolean getStartDirty() {
        return this.startDirty;
    }

    public final void setSizeDirty(boolean dirty) {
        this.ownSizeDirty = dirty;
    }

    public AlignmentLinesOwner(LinesOwnerNode owner, DefaultConstructorMarker marker) {
        this(owner);
    }

    private AlignmentLinesOwner(LinesOwnerNode owner) {
        this.owner = owner;
        // A new owner has no lines yet, so the first use must recalculate.
        this.needsRecalc = true;
        this.lines = new HashMap<>();
    }

    final class RecalcBlock extends Lambda implements Function1<LinesOwnerNode, Unit> {
        RecalcBlock() {
            super(1);
        }

        @Override
        public Unit invoke(LinesOwnerNode node) {
            // Children that are not placed add no lines.
            if (!node.isPlaced()) return Unit.INSTANCE;

            if (node.getAlignmentLines().needsRecalc) {
                // A child whose lines are stale lays out its children before its map is read.
                node.layoutChildren();
            }

            Map parentLines = linesOf(node.getAlignmentLines());
            for (Map.Entry line : (Iterable<Map.Entry>) parentLines.entrySet()) {
                updateAlignment(
                        AlignmentLinesOwner.this,
                        (LayoutLine) line.getKey(),
                        ((Number) line.getValue()).intValue(),
                        node.getInnerCoordinator()
                );
            }

            // Next, every coordinator between the child and the owner adds the lines it defines
            // directly, each carried outward from its own level.
            LayoutCoordinator descendant = node.getInnerCoordinator().getWrappedBy();
            Intrinsics.checkNotNull(descendant);

            while (!Intrinsics.areEqual(descendant, getOwner().getInnerCoordinator())) {
                Set<LayoutLine> currentLines = linesAt(descendant).keySet();
                for (LayoutLine line : (Iterable<LayoutLine>) currentLines) {
                    int position = getLineValue(descendant, line);
                    updateAlignment(AlignmentLinesOwner.this, line, position, descendant);
                }
                descendant = descendant.getWrappedBy();
                Intrinsics.checkNotNull(descendant);
            }
            return Unit.INSTANCE;
        }
    }

    public static final void updateAlignment(AlignmentLinesOwner owner, LayoutLine line, int position, LayoutCoordinator coord) {
        owner.recordLine(line, position, coord);
    }

    public static final Map linesOf(AlignmentLinesOwner owner) {
        return owner.lines;
    }
}
