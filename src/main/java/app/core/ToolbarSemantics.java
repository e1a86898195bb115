/*
 * Semantics block that hands the constraint layout's g55 to g19.a for the receiver it is given.
 * ToolbarViewKt builds it with the same remembered g55 that it passes to p61.f, so both use one
 * instance.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.fu7;
import app.core.g19;
import app.core.g55;

public final class ToolbarSemantics extends Lambda implements Function1 {
    public final g55 measurer;

    public ToolbarSemantics(g55 measurer) {
        super(1);
        this.measurer = measurer;
    }

    @Override
    public Object invoke(Object object) {
        invoke((fu7) object);
        return Unit.INSTANCE;
    }

    public final void invoke(fu7 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        g19.a(receiver, measurer);
    }
}
