/*
 * Packs a target and an index into a Function0, so a call to CallTargets.invokeAt can be handed
 * around and made later, once per invoke.
 */
package app.core;

public class DeferredInvoker2 implements Function0 {
    public final CallTarget target;
    public final int index;

    public DeferredInvoker2(CallTarget target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Nothing runs until invoke; each invoke calls CallTargets.invokeAt again with the same
        // target and index.
        return CallTargets.invokeAt(target, index);
    }
}
