/*
 * Shared Function2 that hands a LayoutDirection to NodeUpdateListener.setLayoutDirection.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetLayoutDirectionAction extends Lambda implements Function2 {
    public static final SetLayoutDirectionAction INSTANCE;

    public SetLayoutDirectionAction() {
        super(2);
    }

    public final void apply(NodeUpdateListener NodeUpdateListener, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        NodeUpdateListener.setLayoutDirection(layoutDirection);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        apply((NodeUpdateListener) obj, (androidx.compose.ui.unit.LayoutDirection) obj2);
        return Unit.INSTANCE;
    }

    static {
        SetLayoutDirectionAction SetLayoutDirectionAction = new SetLayoutDirectionAction();
        INSTANCE = SetLayoutDirectionAction;
    }
}
