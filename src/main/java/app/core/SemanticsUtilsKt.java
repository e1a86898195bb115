/*
 * Helpers over a semantics node tree that find scrollable nodes. A node is scrollable when it has
 * a scroll action and a scroll range whose max value is above 0. forEachScrollable walks a subtree
 * depth-first and passes each visible scrollable node to a callback, with its nesting depth and
 * bounds.
 */
package app.core;

import java.util.List;

import kotlin.KotlinNothingValueException;

public abstract class SemanticsUtilsKt {

    public static final List getUnmergedChildren(SemanticsNode semanticsNode) {
        return semanticsNode.getChildren(false, false, false);
    }

    public static final boolean isScrollable(SemanticsNode semanticsNode) {
        Function scrollConfig = getScrollConfig(semanticsNode);
        ScrollAction scrollAction = (ScrollAction) SemanticsGetter.get(semanticsNode.getConfig(), SemanticsProperties.INSTANCE.getScrollRangeKey());
        // The max value comes from invoking a stored function on every check, so a max of exactly
        // 0 means the node is not scrollable.
        return scrollConfig != null && scrollAction != null && ((Number) scrollAction.getMaxValue().invoke()).floatValue() > 0.0f;
    }

    public static final Function getScrollConfig(SemanticsNode semanticsNode) {
        return (Function) SemanticsGetter.get(semanticsNode.getConfig(), SemanticsActionKeys.INSTANCE.getScrollKey());
    }

    public static final boolean isLeafNode(SemanticsNode semanticsNode) {
        return !semanticsNode.isFake() && !semanticsNode.getConfig().contains(SemanticsProperties.INSTANCE.getExcludedKey());
    }

    public static final void forEachScrollable(SemanticsNode semanticsNode, int i, Function1 function1) {
        // The list works as a stack: children are appended and the last one is popped, so the last
        // child is visited first. Nodes that are fake, excluded or skipped, or that have empty
        // bounds, are dropped together with their subtrees. A scrollable node is reported at depth
        // i + 1, and its own subtree is searched by recursion at that depth. Non-scrollable nodes
        // keep the current depth.
        MutableNodeList mutableNodeList = new MutableNodeList(new SemanticsNode[16], 0);
        List unmergedChildren = getUnmergedChildren(semanticsNode);
        outer:
        while (true) {
            mutableNodeList.addAll(mutableNodeList.size(), unmergedChildren);
            while (mutableNodeList.isNotEmpty()) {
                SemanticsNode semanticsNode2 = (SemanticsNode) mutableNodeList.removeAt(mutableNodeList.size() - 1);
                if (isLeafNode(semanticsNode2) && !semanticsNode2.getConfig().contains(SemanticsProperties.INSTANCE.getSkippedKey())) {
                    NodeCoordinator coordinator = semanticsNode2.getCoordinator();
                    // A node that passes the filters must have a coordinator; without one, the
                    // error is logged and the walk stops by throwing.
                    if (coordinator == null) {
                        ErrorLogger2.error("Expected semantics node to have a coordinator.");
                        throw new KotlinNothingValueException();
                    }
                    SpatialNode spatialNode = coordinator.getSpatialNode();
                    Rect rect = BoundsHelper.toRect(BoundsUtils.getBounds(spatialNode));
                    if (!rect.isEmpty()) {
                        if (!isScrollable(semanticsNode2)) {
                            // Non-scrollable nodes are searched through their children.
                            unmergedChildren = getUnmergedChildren(semanticsNode2);
                            continue outer;
                        }
                        function1.invoke(new ScrollableNodeInfo(semanticsNode2, i + 1, rect, spatialNode));
                        forEachScrollable(semanticsNode2, i + 1, function1);
                    }
                }
            }
            return;
        }
    }

    public static void forEachScrollable$default(SemanticsNode semanticsNode, int i, Function1 function1, int i2, Object obj) {
        // Bit 2 of the mask replaces the depth with 0, so a top-level call reports the first
        // scrollable descendants at depth 1.
        if ((i2 & 2) != 0) {
            i = 0;
        }
        forEachScrollable(semanticsNode, i, function1);
    }
}
