package app.core;

import androidx.lifecycle.LiveData;

public final class LiveDataExtensions {

    public static final LiveDataExtensions instance = new LiveDataExtensions();

    private LiveDataExtensions() {
    }

    /**
     * Consumes the event, so the observer sees each content at most once, however often the
     * LiveData emits.
     */
    public static final Unit deliverNonNull(Observer observer, ErrorEvent it) {
        Object contentIfNotHandled = it.getContentIfNotHandled();
        if (contentIfNotHandled != null) {
            observer.onChanged(contentIfNotHandled);
        }
        return Unit.a;
    }

    /**
     * Compares against the UiState.Unset singleton, so a null value does not count as unset.
     */
    public final boolean isUnset(LiveData liveData) {
        Intrinsics.i(liveData, "<this>");
        return Intrinsics.d(liveData.getValue(), UiState.Unset.instance);
    }

    /**
     * Runs callBack only for events not yet handled; the content itself is not passed on.
     */
    public final void observeNonNull(LiveData liveData, LifecycleOwner owner, Function0 callBack) {
        Intrinsics.i(liveData, "<this>");
        Intrinsics.i(owner, "owner");
        Intrinsics.i(callBack, "callBack");
        Function1 onEvent = event -> runIfPresent(callBack, (ErrorEvent) event);
        liveData.observe(owner, new FunctionObserver(onEvent));
    }

    public final void observeWithObserver(LiveData liveData, LifecycleOwner owner, Observer observer) {
        Intrinsics.i(liveData, "<this>");
        Intrinsics.i(owner, "owner");
        Intrinsics.i(observer, "observer");
        Function1 onEvent = event -> deliverNonNull(observer, (ErrorEvent) event);
        liveData.observe(owner, new FunctionObserver(onEvent));
    }

    /**
     * Reading the content marks the event handled, so a second observer of the same event does
     * nothing.
     */
    public static final Unit runIfPresent(Function0 function0, ErrorEvent it) {
        if (it.getContentIfNotHandled() != null) {
            function0.invoke();
        }
        return Unit.a;
    }
}
