/*
 * Answers coordinate queries for one Element by forwarding them to that element's NodeCoordinator,
 * shifted by the offset getOffsetFromRoot measures between the element tree and the node tree.
 * Conversions such as localToRoot and localToWindow add that offset before delegating, while
 * transformFrom, boundingBox and applyScreenTransform delegate directly. localPositionOfAncestor
 * does the main work, relating two elements through a common ancestor or through their roots, and
 * getOffsetFromRoot is itself built on it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingLayoutCoordinates implements SpatialNode {
    /**
     * The element whose position and measured size are reported; getLayoutNode reads its
     * NodeCoordinator on every call rather than caching it.
     */
    public final Element coordinator;

    public DelegatingLayoutCoordinates(Element coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public SpatialNode getParentLayoutCoordinates() {
        // Parent lookup is only meaningful while attached, so a detached node is reported as an
        // error first.
        if (!isAttached()) {
            ErrorLogger.report("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // Climbs to the owner node's outer coordinator and then to the coordinator wrapping it;
        // null comes back when that wrapper is missing or has no lookahead delegate.
        NodeCoordinator parentCoordinator = getLayoutNode().getOwnerNode().getOuterCoordinator().getWrappedBy();
        if (parentCoordinator != null) {
            Element parentCoordinatorWrapper = parentCoordinator.getLookaheadDelegate();
            if (parentCoordinatorWrapper != null) {
                return parentCoordinatorWrapper.getCoordinates();
            }
            return null;
        }
        return null;
    }

    @Override
    public long rootToLocal(long relativeToWindow) {
        // Adds getOffsetFromRoot before the node coordinator converts the position, so the result
        // accounts for the gap between this element and its node.
        return getLayoutNode().rootToLocal(OffsetMath.plus(relativeToWindow, getOffsetFromRoot()));
    }

    @Override
    public long getSize() {
        // Width and height are packed into one long from the element's measured size.
        return IntPacking.pack(this.coordinator.getMeasuredWidth(), this.coordinator.getMeasuredHeight());
    }

    @Override
    public boolean isAttached() {
        return getLayoutNode().isAttached();
    }

    @Override
    public void applyScreenTransform(float[] matrix) {
        getLayoutNode().applyScreenTransform(matrix);
    }

    @Override
    public long localToWindow(long relativeToLocal) {
        return getLayoutNode().localToWindow(OffsetMath.plus(relativeToLocal, getOffsetFromRoot()));
    }

    @Override
    public long localToRoot(long relativeToLocal) {
        return getLayoutNode().localToRoot(OffsetMath.plus(relativeToLocal, getOffsetFromRoot()));
    }

    @Override
    public long localPositionOf(SpatialNode sourceCoordinates, long relativeToSource) {
        return localPositionOfAncestor(sourceCoordinates, relativeToSource, true);
    }

    @Override
    public long localPositionOfAncestor(SpatialNode ancestor, long relativeToAncestor, boolean includeMotionFrameOfAncestor) {
        long position;
        if (ancestor instanceof DelegatingLayoutCoordinates) {
            DelegatingLayoutCoordinates delegatingCoordinates = (DelegatingLayoutCoordinates) ancestor;
            Element otherCoordinator = delegatingCoordinates.coordinator;
            NodeCoordinator otherNodeCoordinator = otherCoordinator.getCoordinator();
            // The other coordinator's coordinates are marked as used before its position is read.
            otherNodeCoordinator.onCoordinatesUsed();
            NodeCoordinator commonAncestor = getLayoutNode().findCommonAncestor(delegatingCoordinates.getLayoutNode());
            Element commonAncestorWrapper = commonAncestor.getLookaheadDelegate();
            if (commonAncestorWrapper != null) {
                // Positions are integer offsets, so relativeToAncestor is rounded: with the other
                // element at (10, 20), this one at (4, 5) and (1.4, 0.6) rounded to (1, 1), the
                // result is (10 + 1 - 4, 20 + 1 - 5) = (7, 16). The motion-frame flag is passed to
                // positionIn negated.
                long otherCoordinatorOffset = IntOffsetAccess.plus(otherCoordinator.positionIn(commonAncestorWrapper, !includeMotionFrameOfAncestor), OffsetUtils.round(relativeToAncestor));
                long thisCoordinatorOffset = this.coordinator.positionIn(commonAncestorWrapper, !includeMotionFrameOfAncestor);
                long commonOffset = IntOffsetAccess.minus(otherCoordinatorOffset, thisCoordinatorOffset);
                return OffsetFactory.create(IntOffsetAccess.getX(commonOffset), IntOffsetAccess.getY(commonOffset));
            }
            // With no shared delegate, each side is measured to its own root element including
            // that root's position, and the difference is handed to the coordinators wrapping the
            // two roots.
            Element otherRootCoordinator = LayoutTreeUtils.findLeafElement(otherCoordinator);
            long offsetFromOtherToRoot = IntOffsetAccess.plus(otherCoordinator.positionIn(otherRootCoordinator, !includeMotionFrameOfAncestor), otherRootCoordinator.getPosition());
            long otherPositionRelativeToRoot = IntOffsetAccess.plus(offsetFromOtherToRoot, OffsetUtils.round(relativeToAncestor));
            Element root = LayoutTreeUtils.findLeafElement(this.coordinator);
            long offsetFromRootToThis = IntOffsetAccess.plus(this.coordinator.positionIn(root, !includeMotionFrameOfAncestor), root.getPosition());
            long offset = IntOffsetAccess.minus(otherPositionRelativeToRoot, offsetFromRootToThis);
            NodeCoordinator rootParentCoordinator = root.getCoordinator();
            NodeCoordinator rootParentNodeCoordinator = rootParentCoordinator.getWrappedBy();
            // Both roots must have a wrapping coordinator; Intrinsics.checkNotNull throws
            // NullPointerException otherwise.
            Intrinsics.checkNotNull(rootParentNodeCoordinator);
            NodeCoordinator otherRootParent = otherRootCoordinator.getCoordinator();
            NodeCoordinator otherRootNodeCoordinator = otherRootParent.getWrappedBy();
            Intrinsics.checkNotNull(otherRootNodeCoordinator);
            return rootParentNodeCoordinator.localPositionOfAncestor(otherRootNodeCoordinator, OffsetFactory.create(IntOffsetAccess.getX(offset), IntOffsetAccess.getY(offset)), includeMotionFrameOfAncestor);
        }
        Element root2 = LayoutTreeUtils.findLeafElement(this.coordinator);
        NodeCoordinator rootNodeCoordinator = root2.getCoordinator();
        SpatialNode rootLayoutCoordinates = rootNodeCoordinator.getNodeCoordinates();
        // For any other coordinates the position is found in two legs, this element to its root
        // element's lookahead coordinates and then the root's node coordinates to the ancestor
        // from a zero offset, and the legs are summed.
        long rootPosition = localPositionOfAncestor(root2.getLookaheadCoordinates(), relativeToAncestor, includeMotionFrameOfAncestor);
        long ancestorPosition = rootLayoutCoordinates.localPositionOfAncestor(ancestor, OffsetMath.Companion.getZero(), includeMotionFrameOfAncestor);
        position = OffsetMath.plus(rootPosition, ancestorPosition);
        return position;
    }

    @Override
    public long transformToScreen(long j) {
        return getLayoutNode().transformToScreen(OffsetMath.plus(j, getOffsetFromRoot()));
    }

    @Override
    public void transformFrom(SpatialNode sourceCoordinates, float[] matrix) {
        getLayoutNode().transformFrom(sourceCoordinates, matrix);
    }

    @Override
    public FloatRect boundingBox(SpatialNode sourceCoordinates, boolean clipBounds) {
        return getLayoutNode().boundingBox(sourceCoordinates, clipBounds);
    }

    public final long getOffsetFromRoot() {
        Element rootCoordinator = LayoutTreeUtils.findLeafElement(this.coordinator);
        SpatialNode rootLayoutCoordinator = rootCoordinator.getCoordinates();
        NodeCoordinator rootNodeCoordinator = rootCoordinator.getCoordinator();
        OffsetMath.Companion companion = OffsetMath.Companion;
        // The distance to the root is measured once through the element tree and once through the
        // node coordinators, both from a zero offset; their difference is the shift the conversion
        // methods apply.
        long rootPosition = localPositionOf(rootLayoutCoordinator, companion.getZero());
        long rootedPosition = getLayoutNode().localPositionOf(rootNodeCoordinator, companion.getZero());
        return OffsetMath.minus(rootPosition, rootedPosition);
    }

    public final NodeCoordinator getLayoutNode() {
        NodeCoordinator nodeCoordinator = this.coordinator.getCoordinator();
        return nodeCoordinator;
    }
}
