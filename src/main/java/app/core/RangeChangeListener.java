/*
 * Callbacks for a run of count positions inserted into or removed from a list at position.
 */
package app.core;

public interface RangeChangeListener {
   void onRangeInserted(int position, int count);

   void onRangeRemoved(int position, int count);
}
