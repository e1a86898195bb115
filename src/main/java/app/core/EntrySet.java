/*
 * Presents the entries of a SortedTreeMap as a Set. Every operation reads or writes the backing
 * map, so changes made through either one show in the other.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
   public final SortedTreeMap map;

   public EntrySet(SortedTreeMap map, MapAccessMarker marker) {
      super();
      this.map = map;
   }

   public final void clear() {
      this.map.clear();
   }

   /**
    * An entry matches when the map's value for its key is the same object or equals it; a null
    * stored value matches only a null entry value.
    */
   public final boolean contains(Object o) {
      Map.Entry entry = (Map.Entry)o;
      Object existing = this.map.get(entry.getKey());
      Object value = entry.getValue();
      boolean found = true;
      if (existing != value) {
         if (existing != null) {
            found = existing.equals(value);
         } else {
            found = false;
         }
      }

      return found;
   }

   public final Iterator iterator() {
      Iterator iterator = (Iterator)(new EntryIterator(this.map, null));
      return iterator;
   }

   /**
    * Removes the key only when the stored value matches, so an entry with the right key but a
    * different value stays and false is returned.
    */
   public final boolean remove(Object element) {
      Map.Entry entry = (Map.Entry)element;
      boolean contained = this.contains(entry);
      if (contained) {
         this.map.remove(entry.getKey());
      }

      return contained;
   }

   public final int size() {
      return this.map.size();
   }

   /**
    * Returns false without writing when a matching entry is present; otherwise stores the pair
    * through putEntry.
    */
   public final boolean add(Object element) {
      Map.Entry entry = (Map.Entry)element;
      if (!this.contains((Map.Entry<?, ?>) entry)) {
         this.map.putEntry((Comparable<?>) entry.getKey(), entry.getValue());
         return true;
      } else {
         return false;
      }
   }
}
