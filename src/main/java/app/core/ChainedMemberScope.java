/*
 * Combines several ItemFilter scopes into one that answers each lookup by asking them in array
 * order. Classifier lookup returns the first hit that is not a deprecated ClassDescriptorImpl, and
 * falls back to the first deprecated hit. Item queries fold each scope's results together through
 * CollectionsMerger. Key sets are unions, except that hidden keys become null as soon as any scope
 * reports null. Chains are built through FACTORY, which drops the empty filter and flattens nested
 * chains, and returns the empty filter or the lone scope itself instead of a chain when zero or
 * one scopes remain.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ChainedMemberScope implements ItemFilter {
    /**
     * Single shared factory; Factory holds no state, so one instance serves every caller.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Returned by toString only; no lookup reads it.
     */
    public final String debugName;
    /**
     * Scopes in consultation order; this order decides which classifier getClassifier returns.
     */
    public final ItemFilter[] scopes;

    @Override
    public Classifier getClassifier(ValueName name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        ItemFilter[] itemFilterArr = this.scopes;
        Classifier classifier = null;
        // Example: with scopes [A, B, C], where A returns a deprecated class and B a normal one,
        // B's result is returned at once; if only A and C return deprecated classes, A's is
        // returned.
        for (ItemFilter it : itemFilterArr) {
            Classifier classifier2 = it.getClassifier(name, location);
            if (classifier2 != null) {
                // A deprecated class is only used when no other scope offers a classifier
                if (!(classifier2 instanceof ClassDescriptorImpl) || !((DeprecatableDescriptor) classifier2).isDeprecated()) {
                    return classifier2;
                }
                // Keeps only the first deprecated hit, so deprecated hits from later scopes are
                // ignored.
                if (classifier == null) {
                    classifier = classifier2;
                }
            }
        }
        return classifier;
    }

    @Override
    public Set getDisabledKeys() {
        ItemFilter[] itemFilterArr = this.scopes;
        // LinkedHashSet keeps first-seen order and stores a key reported by several scopes only
        // once.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (ItemFilter it : itemFilterArr) {
            ListFilter.addAllTo(linkedHashSet, it.getDisabledKeys());
        }
        return linkedHashSet;
    }

    @Override
    public Set getEnabledKeys() {
        ItemFilter[] itemFilterArr = this.scopes;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (ItemFilter it : itemFilterArr) {
            ListFilter.addAllTo(linkedHashSet, it.getEnabledKeys());
        }
        return linkedHashSet;
    }

    @Override
    public Collection queryAllItems(ValueName name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        Collection collection = null;
        ItemFilter[] itemFilterArr = this.scopes;
        int size = itemFilterArr.length;
        // Zero scopes gives an empty list and one scope is delegated to directly; otherwise
        // results are folded pairwise, starting from null.
        if (size == 0) {
            return CollectionsKt__CollectionsKt.emptyList();
        }
        if (size != 1) {
            for (ItemFilter it : itemFilterArr) {
                collection = CollectionsMerger.merge(collection, it.queryAllItems(name, location));
            }
            // A null left after folding is replaced by an empty collection, so this path never
            // returns null.
            return collection != null ? collection : (Collection) SetMergeUtils.emptyCollection();
        }
        return this.scopes[0].queryAllItems(name, location);
    }

    @Override
    public Collection queryWithFilter(KindFilter kindFilter, Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        Collection collection = null;
        ItemFilter[] itemFilterArr = this.scopes;
        int size = itemFilterArr.length;
        // Same zero, one and many dispatch as queryAllItems, with the same kind and name filters
        // passed to every scope.
        if (size == 0) {
            return CollectionsKt__CollectionsKt.emptyList();
        }
        if (size != 1) {
            for (ItemFilter it : itemFilterArr) {
                collection = CollectionsMerger.merge(collection, it.queryWithFilter(kindFilter, nameFilter));
            }
            return collection != null ? collection : (Collection) SetMergeUtils.emptyCollection();
        }
        return this.scopes[0].queryWithFilter(kindFilter, nameFilter);
    }

    @Override
    public String toString() {
        return this.debugName;
    }

    @Override
    public Set getHiddenKeys() {
        ItemFilter[] itemFilterArr = this.scopes;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (ItemFilter it : itemFilterArr) {
            Set hiddenKeys = it.getHiddenKeys();
            // One null answer makes the whole result null, even if other scopes returned sets;
            // keys gathered so far are discarded.
            if (hiddenKeys == null) {
                return null;
            }
            ListFilter.addAllTo(linkedHashSet, hiddenKeys);
        }
        return linkedHashSet;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Skips the shared empty filter and inlines a nested chain's scopes, so [Empty, X,
         * chain(Y, Z)] becomes [X, Y, Z] before createFromList decides what to return.
         */
        public final ItemFilter create(String debugName, Iterable scopes) {
            Intrinsics.checkNotNullParameter(debugName, "debugName");
            Intrinsics.checkNotNullParameter(scopes, "scopes");
            CompactList list = new CompactList();
            for (ItemFilter itemFilter : (Iterable<ItemFilter>) scopes) {
                if (itemFilter != ItemFilter.EmptyFilterSource.INSTANCE) {
                    // Nested chains are flattened into this one
                    if (itemFilter instanceof ChainedMemberScope) {
                        ListFilter.addAllTo(list, ChainedMemberScope.getScopes((ChainedMemberScope) itemFilter));
                    } else {
                        list.add(itemFilter);
                    }
                }
            }
            return createFromList(debugName, list);
        }

        /**
         * An empty list gives the shared empty filter and a single scope is returned as is; only
         * two or more scopes produce a chain, copied into a new array by toArray.
         */
        public final ItemFilter createFromList(String debugName, List scopes) {
            Intrinsics.checkNotNullParameter(debugName, "debugName");
            Intrinsics.checkNotNullParameter(scopes, "scopes");
            int size = scopes.size();
            if (size == 0) {
                return ItemFilter.EmptyFilterSource.INSTANCE;
            }
            if (size != 1) {
                return new ChainedMemberScope(debugName, (ItemFilter[]) scopes.toArray(new ItemFilter[0]), null);
            }
            return (ItemFilter) scopes.get(0);
        }
    }

    @Override
    public Collection queryItems(ValueName name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        Collection collection = null;
        ItemFilter[] itemFilterArr = this.scopes;
        int size = itemFilterArr.length;
        // Same dispatch as queryAllItems, calling queryItems on each scope.
        if (size == 0) {
            return CollectionsKt__CollectionsKt.emptyList();
        }
        if (size != 1) {
            for (ItemFilter it : itemFilterArr) {
                collection = CollectionsMerger.merge(collection, it.queryItems(name, location));
            }
            return collection != null ? collection : (Collection) SetMergeUtils.emptyCollection();
        }
        return this.scopes[0].queryItems(name, location);
    }

    private ChainedMemberScope(String str, ItemFilter[] itemFilterArr) {
        this.debugName = str;
        this.scopes = itemFilterArr;
    }

    public ChainedMemberScope(String str, ItemFilter[] itemFilterArr, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, itemFilterArr);
    }

    /**
     * Static accessor Factory.create uses to read a nested chain's scopes while flattening.
     */
    public static final ItemFilter[] getScopes(ChainedMemberScope chainedMemberScope) {
        return chainedMemberScope.scopes;
    }
}
