/*
 * A one-argument function that casts its input to ContextActionHandler.Action and returns
 * ContextActionHandler.handle applied to the stored handler and that action.
 */
package app.core;

public class ContextActionInvoker implements Function1 {
    public final ContextActionHandler target;

    public ContextActionInvoker(ContextActionHandler target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object action) {
        return ContextActionHandler.handle(target, (ContextActionHandler.Action) action);
    }
}
