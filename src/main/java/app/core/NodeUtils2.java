/*
 * Filters a node adapter's builder members down to those with no parent that are also
 * ObserverAdapter instances. It returns them in member order in a new ArrayList, which is empty
 * when none match.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class NodeUtils2 {
   public static final Collection getVisibleNodes(ClassAdapter nodeClassAdapter) {
      Intrinsics.checkNotNullParameter(nodeClassAdapter, "<this>");
      // The adapter must actually be a Node and the builder's value a Node.Builder; otherwise
      // these casts throw ClassCastException.
      Iterable nodes = (Iterable)((Node.Builder)((Node)nodeClassAdapter).getBuilder().getValue()).getMembers();
      Collection destination = (Collection)(new ArrayList());
      Iterator iterator = nodes.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         NodeElement node = (NodeElement)element;
         // isRootNode runs first, so getNodeInfo is called on every member, including members then
         // dropped by the type check.
         if (isRootNode(node) && node instanceof ObserverAdapter) {
            destination.add(element);
         }
      }

      return destination;
   }

   /**
    * A member counts as having a parent whenever its node info reports a non-null parent.
    */
   public static final boolean hasParent(NodeElement node) {
      return node.getNodeInfo().getParent() != null;
   }

   public static final boolean isRootNode(NodeElement node) {
      return !hasParent(node);
   }
}
