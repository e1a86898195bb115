/*
 * Collects a Kotlin Sequence by handing its iterator and the continuation to the subclass's
 * emitAll. If that suspends, the COROUTINE_SUSPENDED marker is returned unchanged; otherwise
 * collect yields Unit.
 */
package app.core;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.Sequence;
import kotlin.Unit;

import java.util.Iterator;

public abstract class SuspendCollector {
    public abstract Object emit(Object value, Continuation continuation);

    public abstract Object emitAll(Iterator iterator, Continuation continuation);

    public final Object collect(Sequence flow, Continuation continuation) {
        Object result = this.emitAll(flow.iterator(), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        return Unit.INSTANCE;
    }
}
