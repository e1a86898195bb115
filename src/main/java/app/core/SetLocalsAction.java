/*
 * Shared Function2 that forwards a CompositionLocalMap to NodeUpdateListener.setLocals.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetLocalsAction extends Lambda implements Function2 {
    public static final SetLocalsAction INSTANCE;

    public SetLocalsAction() {
        super(2);
    }

    public final void apply(NodeUpdateListener NodeUpdateListener, androidx.compose.runtime.CompositionLocalMap locals) {
        NodeUpdateListener.setLocals(locals);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        apply((NodeUpdateListener) obj, (androidx.compose.runtime.CompositionLocalMap) obj2);
        return Unit.INSTANCE;
    }

    static {
        SetLocalsAction SetLocalsAction = new SetLocalsAction();
        INSTANCE = SetLocalsAction;
    }
}
