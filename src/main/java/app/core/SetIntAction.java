/*
 * Shared Function2 that sets the index of a NodeUpdateListener.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetIntAction extends Lambda implements Function2 {
    public static final SetIntAction INSTANCE;

    public SetIntAction() {
        super(2);
    }

    public final void apply(NodeUpdateListener NodeUpdateListener, int i) {
        NodeUpdateListener.setIndex(i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed with Number.intValue, so a Long 3 becomes index 3 and a
        // null argument throws NullPointerException.
        apply((NodeUpdateListener) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    static {
        SetIntAction SetIntAction = new SetIntAction();
        INSTANCE = SetIntAction;
    }
}
