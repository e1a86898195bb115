/*
 * Read-only, insertion-ordered map from string keys to Entry values, where each Entry pairs a
 * value with an optional memory-cache key. A Parameters is either empty or built from a Builder,
 * which starts from a new or copied LinkedHashMap and snapshots it into an unmodifiable copy on
 * build. Equality, hashing, iteration and toString all work on that one map.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Collections;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Parameters implements Iterable, KMappedMarker {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared empty instance backed by the library's empty map.
     */
    public static final Parameters EMPTY = new Parameters();
    public final Map entries;


    public static final class Builder {
        public final Map entries;

        public Builder() {
            this.entries = new LinkedHashMap();
        }

        public final Parameters build() {
            // The map is copied before it is wrapped, so later changes to the builder's map never
            // reach the built Parameters.
            return new Parameters(Collections.unmodifiableMap(new LinkedHashMap(this.entries)), null);
        }

        public Builder(Parameters parameters) {
            // Starts from a mutable copy of the source's entries, leaving the source unchanged.
            this.entries = MapsKt.toMutableMap(Parameters.getEntries(parameters));
        }

    }
    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }


    public static final class Entry {
        public final Object value;
        public final String memoryCacheKey;

        public Entry(Object obj, String str) {
            this.value = obj;
            this.memoryCacheKey = str;
        }

        public final String getMemoryCacheKey() {
            return this.memoryCacheKey;
        }


        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Entry) && Intrinsics.areEqual(this.value, ((Entry) obj).value) && Intrinsics.areEqual(this.getMemoryCacheKey(), ((Entry) obj).getMemoryCacheKey());
            }
            return true;
        }


        @Override
        public int hashCode() {
            Object obj = this.value;
            // Example: a value hash of 7 and a key hash of 3 give 7 * 31 + 3 = 220; a null part
            // counts as 0.
            int iHashCode = (obj != null ? obj.hashCode() : 0) * 31;
            String memoryCacheKey = getMemoryCacheKey();
            return iHashCode + (memoryCacheKey != null ? memoryCacheKey.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Entry(value=" + this.value + ", memoryCacheKey=" + this.getMemoryCacheKey() + ")";
        }
    }

    public static final Map getEntries(Parameters parameters) {
        return parameters.entries;
    }

    /**
     * Maps each key to its Entry's cache key, skipping entries whose key is null and keeping map
     * order. For example, {a: (x, "k1"), b: (y, null)} gives {a: "k1"}. An empty Parameters
     * returns the shared empty map instead of allocating one.
     */
    public final Map toStringMap() {
        Map mapEmptyMap;
        if (isEmpty()) {
            mapEmptyMap = MapsKt.emptyMap();
        } else {
            mapEmptyMap = new LinkedHashMap();
            Iterator it = getEntries(this).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String memoryCacheKey = ((Entry) entry.getValue()).getMemoryCacheKey();
                if (memoryCacheKey != null) {
                    mapEmptyMap.put(entry.getKey(), memoryCacheKey);
                }
            }
        }
        return mapEmptyMap;
    }


    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Parameters) && Intrinsics.areEqual(this.entries, ((Parameters) obj).entries));
    }

    public final Builder newBuilder() {
        return new Builder(this);
    }


    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    public final boolean isEmpty() {
        return this.entries.isEmpty();
    }

    @Override
    public Iterator iterator() {
        Map mapEntries = this.entries;
        ArrayList arrayList = new ArrayList(mapEntries.size());
        for (Map.Entry entry : (Set<Map.Entry>) mapEntries.entrySet()) {
            arrayList.add(TuplesKt.to((String) entry.getKey(), (Entry) entry.getValue()));
        }
        return arrayList.iterator();
    }

    @Override
    public String toString() {
        return "Parameters(entries=" + this.entries + ')';
    }

    private Parameters(Map<String, Entry> map) {
        this.entries = map;
    }

    /**
     * Stores the given map as it is; the Builder passes a fresh unmodifiable copy here.
     */
    public Parameters(Map map, DefaultConstructorMarker defaultConstructorMarker) {
        this(map);
    }

    public Parameters() {
        this(MapsKt.emptyMap());
    }
}
