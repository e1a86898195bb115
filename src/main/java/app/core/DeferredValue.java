/*
 * Function0 that, on each invoke, returns Owner.compute for the owner fixed at construction.
 */
package app.core;

public class DeferredValue implements Function0 {
    public final Owner owner;

    public DeferredValue(Owner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Owner.compute(owner);
    }
}
