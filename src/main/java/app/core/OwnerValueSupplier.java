/*
 * Deferred supplier: each invoke asks ValueSource.provideValue for the held owner's value again.
 */
package app.core;

public class OwnerValueSupplier implements Function0 {

    public final ValueSource owner;

    @Override
    public Object invoke() {
        return ValueSource.provideValue(this.owner);
    }

    public OwnerValueSupplier(ValueSource owner) {
        this.owner = owner;
    }
}
