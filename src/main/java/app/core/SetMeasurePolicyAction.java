/*
 * Shared Function2 that installs a MeasurePolicy on a NodeUpdateListener through setMeasurePolicy.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetMeasurePolicyAction extends Lambda implements Function2 {
    public static final SetMeasurePolicyAction INSTANCE;

    public SetMeasurePolicyAction() {
        super(2);
    }

    public final void apply(NodeUpdateListener NodeUpdateListener, androidx.compose.ui.layout.MeasurePolicy measurePolicy) {
        NodeUpdateListener.setMeasurePolicy(measurePolicy);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        apply((NodeUpdateListener) obj, (androidx.compose.ui.layout.MeasurePolicy) obj2);
        return Unit.INSTANCE;
    }

    static {
        SetMeasurePolicyAction SetMeasurePolicyAction = new SetMeasurePolicyAction();
        INSTANCE = SetMeasurePolicyAction;
    }
}
