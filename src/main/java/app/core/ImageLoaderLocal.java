/*
 * Wraps a ru6 delegate and resolves a yr3 from it while composing: resolve reads the delegate
 * through composer.J, and on null calls dr0.a with the Context read through
 * AndroidCompositionLocals_androidKt.g(). constructorImplDefault picks between the given delegate
 * and one built from defaultLoader, and equals, hashCode and toString all go through the delegate.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.a41;
import app.core.au1;
import app.core.dr0;
import app.core.e21;
import app.core.i04;
import app.core.ru6;
import app.core.yr3;

public final class ImageLoaderLocal {
    public final ru6 delegate;

    private ImageLoaderLocal(ru6 delegate) {
        this.delegate = delegate;
    }

    /**
     * Always returns null; it is the supplier that constructorImplDefault hands to a41.j.
     */
    public static final yr3 defaultLoader() {
        return null;
    }

    public static final yr3 resolve(ru6 delegate, e21 composer, int changed) {
        yr3 imageLoader = (yr3) composer.J(delegate);
        // Falls back to the loader for the current context when none is provided
        return imageLoader == null ? dr0.a((Context) composer.J(AndroidCompositionLocals_androidKt.g())) : imageLoader;
    }

    public static ru6 constructorImpl(ru6 delegate) {
        return delegate;
    }

    public static ru6 constructorImplDefault(ru6 delegate, int defaultMask, au1 marker) {
        // Bit 0 of defaultMask decides: mask 1 or 3 ignores the passed delegate and uses a41.j
        // over defaultLoader, while mask 0 or 2 keeps the delegate.
        return constructorImpl((defaultMask & 1) != 0 ? a41.j(() -> defaultLoader()) : delegate);
    }

    public static boolean equalsImpl(ru6 delegate, Object other) {
        // Null or any other type is never equal; delegates are compared with i04.d.
        return (other instanceof ImageLoaderLocal) && i04.d(delegate, ((ImageLoaderLocal) other).getDelegate());
    }

    public static int hashCodeImpl(ru6 delegate) {
        return delegate.hashCode();
    }

    public static String toStringImpl(ru6 delegate) {
        return "ImageLoaderProvidableCompositionLocal(delegate=" + delegate + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.delegate, other);
    }

    public final ru6 getDelegate() {
        return this.delegate;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.delegate);
    }

    @Override
    public String toString() {
        return toStringImpl(this.delegate);
    }
}
