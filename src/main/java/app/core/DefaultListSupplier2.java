/*
 * Singleton soa whose zza reads apa.a, which makes the JVM initialize class apa first, then
 * returns e8b.v() unchanged.
 */
package app.core;

import java.util.List;

import app.core.apa;
import app.core.e8b;
import app.core.soa;

public final class DefaultListSupplier2 implements soa {
    public static final DefaultListSupplier2 instance = new DefaultListSupplier2();

    private DefaultListSupplier2() {
    }

    @Override
    public final Object zza() {
        // Touches the shared list before reading the value.
        List list = apa.a;
        return e8b.v();
    }
}
