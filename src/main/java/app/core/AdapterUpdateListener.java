/*
 * Callbacks reporting list item changes, removals and moves, plus a move-permission check.
 */
package app.core;

public interface AdapterUpdateListener {
   void onItemChanged(int positionStart, int itemCount);

   void onItemRemoved(int position);

   void onItemMoved(int fromPosition, int toPosition);

   boolean canMove(int fromPosition, int toPosition);
}
