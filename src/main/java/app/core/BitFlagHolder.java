/*
 * Keeps an integer of bit flags for subclasses, and passes each read through the helper e.a before
 * testing bits. setFlag ORs new bits in with a compare-and-set loop: a caller whose compareAndSet
 * fails rereads the value and tries again.
 */
package app.core;

public abstract class BitFlagHolder implements FlagOwner
{
    public final AtomicIntCell flags;
    
    public BitFlagHolder() {
        this.flags = new AtomicIntCell(0);
    }
    
    public final boolean hasFlag(final int n) {
        return (androidx.compose.runtime.snapshots.e.a(this.flags.get()) & n) != 0x0;
    }
    
    public final void setFlag(final int n) {
        while (true) {
            final int a = androidx.compose.runtime.snapshots.e.a(this.flags.get());
            // Stops without writing once any bit of n is already present, so setting a flag that
            // is already set makes no compareAndSet call.
            if ((a & n) != 0x0) {
                break;
            }
            final int a2 = androidx.compose.runtime.snapshots.e.a(a | n);
            if (this.flags.compareAndSet(a, a2)) {
                break;
            }
        }
    }
}
