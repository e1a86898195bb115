/*
 * Shared Function2 that passes a Density to NodeUpdateListener.setDensity.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetDensityAction extends Lambda implements Function2 {
    public static final SetDensityAction INSTANCE;

    public SetDensityAction() {
        super(2);
    }

    /**
     * apply is the typed form that invoke uses; calling it directly skips the casts.
     */
    public final void apply(NodeUpdateListener NodeUpdateListener, androidx.compose.ui.unit.Density density) {
        NodeUpdateListener.setDensity(density);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        apply((NodeUpdateListener) obj, (androidx.compose.ui.unit.Density) obj2);
        return Unit.INSTANCE;
    }

    static {
        SetDensityAction SetDensityAction = new SetDensityAction();
        INSTANCE = SetDensityAction;
    }
}
