/*
 * Singleton soa whose zza reads apa.a, which makes the JVM initialize class apa first, then
 * returns e8b.H() cast to int and boxed.
 */
package app.core;

import java.util.List;

import app.core.apa;
import app.core.e8b;
import app.core.soa;

public final class DefaultIntSupplier implements soa {
    public static final DefaultIntSupplier instance = new DefaultIntSupplier();

    private DefaultIntSupplier() {
    }

    @Override
    public final Object zza() {
        // Touches the shared list before reading the value.
        List list = apa.a;
        return (int) e8b.H();
    }
}
