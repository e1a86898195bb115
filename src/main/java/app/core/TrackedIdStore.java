/*
 * Declares a store of long ids that callers insert, remove, query and clear.
 */
package app.core;

public interface TrackedIdStore {
   boolean insert(long id, IdFlags flags);

   boolean remove(long id);

   boolean contains(long id);

   boolean addWithFlags(long id, IdFlags flags);

   void clear();
}
