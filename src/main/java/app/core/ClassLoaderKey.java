/*
 * Map key for a ClassLoader that compares by identity through a weak reference, while the loader
 * field can hold a strong reference until setLoader replaces it.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    public final int identityHash;
    public final WeakReference loaderRef;
    public ClassLoader loader;

    public ClassLoaderKey(ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        loaderRef = new WeakReference(classLoader);
        identityHash = System.identityHashCode(classLoader);
        loader = classLoader;
    }

    public final void setLoader(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassLoaderKey)) {
            return false;
        }
        // Two keys whose loaders were both collected compare equal, since both referents read
        // null.
        return loaderRef.get() == ((ClassLoaderKey) other).loaderRef.get();
    }

    @Override
    public int hashCode() {
        // The identity hash is captured at construction, so it stays fixed after the referent is
        // cleared.
        return identityHash;
    }

    @Override
    public String toString() {
        String str;
        ClassLoader classLoader = (ClassLoader) loaderRef.get();
        return (classLoader == null || (str = classLoader.toString()) == null) ? "<null>" : str;
    }
}
