package app.core;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateNodeFactory extends Lambda implements Function0 {
    public static final CreateNodeFactory INSTANCE;

    public CreateNodeFactory() {
        super(0);
    }

    @Override
    public final Cursor2 invoke() {
        return new Cursor2(true, 0, 2, null);
    }

    static {
        CreateNodeFactory CreateNodeFactory = new CreateNodeFactory();
        INSTANCE = CreateNodeFactory;
    }
}
