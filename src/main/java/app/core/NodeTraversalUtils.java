/*
 * findEntryNode starts at holder.getNode().H1() and follows repeated H1 calls. It returns the
 * first node whose L1 flags include NodeKind.mask(4). It returns null if the start node's G1 flags
 * lack that mask, if a node with NodeKind.mask(2) comes first, or if the walk runs out.
 * findDelegateNode forwards to it.
 */
package app.core;

public abstract class NodeTraversalUtils {
    public static final androidx.compose.ui.e.c findDelegateNode(NodeHolder holder) {
        return findEntryNode(holder);
    }

    public static final androidx.compose.ui.e.c findEntryNode(NodeHolder holder) {
        int targetMask = NodeKind.mask(4);
        int stopMask = NodeKind.mask(2);
        androidx.compose.ui.e.c child = holder.getNode().H1();
        if (child == null) {
            return null;
        }
        if ((child.G1() & targetMask) == 0) {
            return null;
        }
        // Walk the chain until a node of the target kind or a stop kind is met
        while (child != null) {
            // The stop check runs first, so a node matching both masks yields null.
            if ((child.L1() & stopMask) != 0) {
                return null;
            }
            if ((child.L1() & targetMask) != 0) {
                return child;
            }
            child = child.H1();
        }
        return null;
    }
}
