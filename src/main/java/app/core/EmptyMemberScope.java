/*
 * Base ItemFilter that contributes nothing. Descriptor and item queries return empty lists, and
 * classifier lookups return null. getEnabledKeys and getDisabledKeys build their name sets from
 * getContributedDescriptors. Both sets stay empty here and fill only when a subclass overrides
 * that method.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmptyMemberScope implements ItemFilter {
    @Override
    public Set getClassifierNames() {
        // Returns null rather than an empty set, so callers must handle an absent result.
        return null;
    }

    @Override
    public Set getEnabledKeys() {
        // Requests FUNCTIONS with a filter that accepts every name, then keeps the names of
        // FunctionMember results. The LinkedHashSet drops duplicate names and keeps them in
        // first-seen order.
        Iterable iterable = (Iterable) getContributedDescriptors(KindFilter.FUNCTIONS, ValueConverter.alwaysTrue());
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object element : iterable) {
            if (element instanceof FunctionMember) {
                ValueName name = ((FunctionMember) element).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Collection getContributedDescriptors(KindFilter kindFilter, Function1 nameFilter) {
        // The arguments are null-checked even though the empty result ignores them; the other
        // lookups here do the same.
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return CollectionsKt.emptyList();
    }

    @Override
    public PlaybackState getContributedClassifier(ValueName name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // Returns null for every name, so no classifier is ever found through this base.
        return null;
    }

    @Override
    public Set getDisabledKeys() {
        // Collects the same way as getEnabledKeys, but asks for VARIABLES and still keeps only
        // FunctionMember names.
        Iterable iterable = (Iterable) getContributedDescriptors(KindFilter.VARIABLES, ValueConverter.alwaysTrue());
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object element : iterable) {
            if (element instanceof FunctionMember) {
                ValueName name = ((FunctionMember) element).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Collection queryAllItems(ValueName name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection queryItems(ValueName name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return CollectionsKt.emptyList();
    }
}
