/*
 * Tests whether a LayoutNode counts as showing content: it needs content, and must be visible
 * unless its parent lacks content.
 */
package app.core;

public abstract class NodeUtils {
   public static final boolean hasVisibleContent(LayoutNode node) {
      if (node.getContent() != null) {
         LayoutNode parent = node.getParent();
         if ((parent != null ? parent.getContent() : null) == null || node.getLayoutState().isVisible()) {
            return true;
         }
      }
      return false;
   }
}
