/*
 * Defers FunctionClassScope.computeDeclaredFunctions for the captured scope until invoke is
 * called. The computation runs again on each call because nothing is cached here.
 */
package app.core;

public class ComputedValueInvoker implements Function0 {
    public final FunctionClassScope $this_computeDeclaredFunctions;

    public ComputedValueInvoker(FunctionClassScope functionClassScope) {
        this.$this_computeDeclaredFunctions = functionClassScope;
    }

    @Override
    public Object invoke() {
        return FunctionClassScope.computeDeclaredFunctions(this.$this_computeDeclaredFunctions);
    }
}
