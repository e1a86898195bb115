/*
 * Singleton Function0 whose invoke builds a new LayoutNode on each call, passing true and a
 * semantics id generated for that call.
 */
package app.core;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateNodeFactory extends Lambda implements Function0 {
    public static final CreateNodeFactory INSTANCE;

    public CreateNodeFactory() {
        super(0);
    }

    @Override
    public final androidx.compose.ui.node.LayoutNode invoke() {
        return new androidx.compose.ui.node.LayoutNode(true, androidx.compose.ui.semantics.SemanticsModifierKt.generateSemanticsId());
    }

    static {
        CreateNodeFactory CreateNodeFactory = new CreateNodeFactory();
        INSTANCE = CreateNodeFactory;
    }
}
