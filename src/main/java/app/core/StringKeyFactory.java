/*
 * Eight static factories, each turning a name into a PreferenceMap.Key. The bodies are identical:
 * each rejects a null name and passes the name unchanged to a new Key. So the same string given to
 * any two of them yields keys built from the same argument, and only the method name tells the
 * kinds apart.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringKeyFactory {

    public static final PreferenceMap.Key toStringKey(String name) {
        // A null name throws here, before any Key is constructed.
        Intrinsics.checkNotNullParameter(name, "name");
        return new PreferenceMap.Key(name);
    }

    public static final PreferenceMap.Key toTextKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new PreferenceMap.Key(name);
    }

    public static final PreferenceMap.Key toLabelKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new PreferenceMap.Key(name);
    }

    public static final PreferenceMap.Key toTitleKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new PreferenceMap.Key(name);
    }

    public static final PreferenceMap.Key toSlugKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new PreferenceMap.Key(name);
    }

    public static final PreferenceMap.Key toNameKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new PreferenceMap.Key(name);
    }

    public static final PreferenceMap.Key toIdentKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new PreferenceMap.Key(name);
    }

    /**
     * Like the seven methods above, it adds nothing to the name; for example, toTagKey("x") and
     * toSlugKey("x") both construct a Key from "x".
     */
    public static final PreferenceMap.Key toTagKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new PreferenceMap.Key(name);
    }
}
