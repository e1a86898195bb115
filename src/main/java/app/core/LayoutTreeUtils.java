/*
 * Finds the Element at the end of a climb up a Cursor2 chain that starts at the given element's
 * cursor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class LayoutTreeUtils
{
    // Walks up while the parent has a linked node, stepping to the parent or jumping to its linked node.
    public final static Element findLeafElement(final Element element) {
        Cursor2 cursor = element.getCursor();
        while (true) {
            final Cursor2 parent = cursor.getParent();
            // The climb stops once the cursor has no parent or its parent has no linked node.
            if ((parent != null ? parent.getLinkedNode() : null) == null) {
                break;
            }
            final Cursor2 parent2 = cursor.getParent();
            final Cursor2 linked = (parent2 != null) ? parent2.getLinkedNode() : null;
            Intrinsics.checkNotNull(linked);
            // A non-virtual linked node is jumped to directly; for a virtual one the cursor moves
            // to the parent itself and the loop checks again.
            if (!linked.isVirtual()) {
                final Cursor2 parent3 = cursor.getParent();
                Intrinsics.checkNotNull(parent3);
                cursor = parent3.getLinkedNode();
                Intrinsics.checkNotNull(cursor);
                continue;
            }
            cursor = cursor.getParent();
            Intrinsics.checkNotNull(cursor);
        }
        final Element leaf = cursor.getDelegate().getElement();
        // Intrinsics.checkNotNull throws NullPointerException if the final cursor's delegate holds
        // no element.
        Intrinsics.checkNotNull(leaf);
        return leaf;
    }

}
