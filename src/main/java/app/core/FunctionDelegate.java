/*
 * Function1 adapter that casts its argument to DelegateInput and returns DelegateOwner.handle for
 * the stored owner; any other argument type throws ClassCastException.
 */
package app.core;

public class FunctionDelegate implements Function1 {
    public final DelegateOwner owner;

    public FunctionDelegate(DelegateOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p0) {
        return DelegateOwner.handle(this.owner, (DelegateInput) p0);
    }
}
