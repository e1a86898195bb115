/*
 * Shared Function2 that gives a Modifier to NodeUpdateListener.setModifier.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetModifierAction extends Lambda implements Function2 {
    public static final SetModifierAction INSTANCE;

    public SetModifierAction() {
        super(2);
    }

    public final void apply(NodeUpdateListener NodeUpdateListener, androidx.compose.ui.Modifier e) {
        NodeUpdateListener.setModifier(e);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        apply((NodeUpdateListener) obj, (androidx.compose.ui.Modifier) obj2);
        return Unit.INSTANCE;
    }

    static {
        SetModifierAction SetModifierAction = new SetModifierAction();
        INSTANCE = SetModifierAction;
    }
}
