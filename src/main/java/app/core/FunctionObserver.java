/*
 * Adapts a one-argument function into a LiveData Observer, passing each changed value straight to
 * that function. Identity comes from the wrapped function, so two adapters around equal functions
 * count as the same observer.
 */
package app.core;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Matches any object that is both an Observer and a FunctionAdapter whose delegate equals this
     * function, even when its class differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals by hashing the same delegate, and the constructor's null
        // check means there is always a delegate to hash.
        return getFunctionDelegate().hashCode();
    }
}
