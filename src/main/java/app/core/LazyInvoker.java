/*
 * A Function0 that, when invoked, returns HostFragment.createValue for the fragment captured at
 * construction.
 */
package app.core;

public class LazyInvoker implements Function0 {
    public final HostFragment target;

    public LazyInvoker(HostFragment fragment) {
        this.target = fragment;
    }

    @Override
    public Object invoke() {
        return HostFragment.createValue(this.target);
    }
}
