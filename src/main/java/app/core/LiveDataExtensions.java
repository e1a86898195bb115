/*
 * Helpers for observing LiveData whose values are ConsumableEvent wrappers: each observer is
 * wrapped in a FunctionObserver whose function calls getContentIfNotHandled and acts only when
 * that returns non-null. isUnset tests for the UiState.Unset marker value.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensions {

    public static final LiveDataExtensions instance = new LiveDataExtensions();

    private LiveDataExtensions() {
    }

    /**
     * Returns Unit so it can serve as the body of a Function1; a null content is dropped without
     * calling the observer.
     */
    public static final <T> Unit deliverNonNull(Observer<T> observer, ConsumableEvent<T> it) {
        T contentIfNotHandled = it.getContentIfNotHandled();
        if (contentIfNotHandled != null) {
            observer.onChanged(contentIfNotHandled);
        }
        return Unit.INSTANCE;
    }

    /**
     * True only when the current value equals UiState.Unset.instance; a LiveData that has never
     * been given a value returns null here and so yields false.
     */
    public static final boolean isUnset(LiveData liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        return Intrinsics.areEqual(liveData.getValue(), UiState.Unset.instance);
    }

    /**
     * The callback takes no argument: the event's content is only tested for null and never passed
     * on.
     */
    public static final <T> void observeNonNull(LiveData<ConsumableEvent<T>> liveData, LifecycleOwner owner, Function0 callBack) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Function1 onEvent = event -> runIfPresent(callBack, (ConsumableEvent) event);
        liveData.observe(owner, new FunctionObserver(onEvent));
    }

    public static final <T> void observeWithObserver(LiveData<ConsumableEvent<T>> liveData, LifecycleOwner owner, Observer<T> observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Function1 onEvent = event -> deliverNonNull(observer, (ConsumableEvent<T>) event);
        liveData.observe(owner, new FunctionObserver(onEvent));
    }

    /**
     * Calls getContentIfNotHandled once per event and uses the result only for its null test.
     */
    public static final Unit runIfPresent(Function0 function0, ConsumableEvent it) {
        if (it.getContentIfNotHandled() != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
