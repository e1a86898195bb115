/*
 * Shared Function2 that applies a ViewConfiguration to a NodeUpdateListener by calling its
 * setConfiguration.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetConfigurationAction extends Lambda implements Function2 {
    public static final SetConfigurationAction INSTANCE;

    public SetConfigurationAction() {
        super(2);
    }

    public final void apply(NodeUpdateListener NodeUpdateListener, androidx.compose.ui.platform.ViewConfiguration configuration) {
        NodeUpdateListener.setConfiguration(configuration);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        apply((NodeUpdateListener) obj, (androidx.compose.ui.platform.ViewConfiguration) obj2);
        return Unit.INSTANCE;
    }

    static {
        SetConfigurationAction SetConfigurationAction = new SetConfigurationAction();
        INSTANCE = SetConfigurationAction;
    }
}
