/*
 * List interface whose update operations each return a MutableListBuilderSource instead of void,
 * so edits chain through return values. builder() gives a mutable List for batched changes, and
 * Builder.build() turns it back into this type.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public interface MutableListBuilderSource extends ImmutableList, PersistentCollection {
    public interface Builder extends List, Collection, MutableListMarker, MutableCollectionMarker {
        MutableListBuilderSource build();
    }

    MutableListBuilderSource addAt(int index, Object element);

    MutableListBuilderSource addElement(Object element);

    MutableListBuilderSource addAllElements(Collection elements);

    Builder builder();

    MutableListBuilderSource removeElement(Object element);

    MutableListBuilderSource removeAllElements(Collection elements);

    MutableListBuilderSource removeAllMatching(Function1 predicate);

    MutableListBuilderSource removeAt(int index);

    MutableListBuilderSource setElement(int index, Object element);
}
