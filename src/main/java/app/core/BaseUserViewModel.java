/*
 * Base for view models that publish UI state through one LiveValue and run coroutines in the view
 * model's scope. The post methods wrap data, loading, empty and error outcomes in UiState objects
 * and post them to whatever getState returns, which subclasses may override. couldRefresh reads
 * that same state to gate refreshes: past a 600 ms throttle it allows a refresh only when
 * isRefreshable is true and isRefreshing is false, and otherwise may post a no-connection error.
 * The static $default methods fill omitted arguments from a bit mask before delegating.
 */
package app.core;

import com.miririx.common.exceptions.NoInternetConnectionException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseUserViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_SIZE = 8;
    /**
     * Wall-clock millis of the last couldRefresh call that got past the throttle; it starts at
     * zero, so the first call always gets past it.
     */
    public long lastRefreshTime;
    public final LiveValue liveState = new LiveValue();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public boolean isRefreshable() {
        return false;
    }

    /**
     * Bit 0 of mask marks showError as omitted, in which case it defaults to true; a non-null obj
     * is rejected.
     */
    public static boolean couldRefresh$default(BaseUserViewModel baseUserViewModel, boolean showError, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: couldRefresh");
        }
        if ((mask & 1) != 0) {
            showError = true;
        }
        return baseUserViewModel.couldRefresh(showError);
    }

    public final boolean couldRefresh(boolean showError) {
        // Calls within 600 ms of the last accepted one are ignored.
        if (this.lastRefreshTime + 600 > System.currentTimeMillis()) {
            return false;
        }
        // Set before the remaining checks, so a call that returns false still starts a new window;
        // e.g. calls at 1000 and 1500 ms, and the second returns false because 1000 + 600 > 1500.
        this.lastRefreshTime = System.currentTimeMillis();
        // With the default isRefreshable of false, an Error state leads here and returns false
        // without posting anything; the no-connection error below is posted only when the state is
        // not Error, isRefreshable is false and showError is true.
        if (isRefreshable() || (getState().getValue() instanceof UiState.Error)) {
            return isRefreshable() && !isRefreshing();
        }
        if (showError) {
            postError(new NoInternetConnectionException());
        }
        return false;
    }

    public final boolean isStateEmpty() {
        return getState().getValue() == null;
    }

    /**
     * Bit 0 of mask defaults the context to EmptyCoroutineContext and bit 1 defaults start to
     * CoroutineStart.DEFAULT.
     */
    public static void launch$default(BaseUserViewModel baseUserViewModel,
                                      CoroutineContext coroutineContext, CoroutineStart coroutineStart,
                                      Function2 block, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
        }
        if ((mask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        baseUserViewModel.launch(coroutineContext, coroutineStart, block);
    }

    public final void launch(CoroutineContext coroutineContext,
                             CoroutineStart coroutineStart, Function2 block) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        Intrinsics.checkNotNullParameter(coroutineStart, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        // Jobs run in viewModelScope, so they are cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), coroutineContext, coroutineStart, block);
    }

    public void postData(Object data) {
        getState().postValue(new UiState.LoadedState(data));
    }

    /**
     * An empty result is posted as LoadStateError, which isRefreshing treats as refreshing, so
     * couldRefresh returns false after postEmpty until the state changes.
     */
    public void postEmpty() {
        getState().postValue(new UiState.LoadStateError());
    }

    public void postLoading() {
        getState().postValue(UiState.Loading.INSTANCE);
    }

    /**
     * Errors that ErrorClassifier calls network errors become Failure and all others become Error;
     * only Error lets couldRefresh reach its refreshable check.
     */
    public void postError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (ErrorClassifier.INSTANCE.isNetworkError(throwable)) {
            getState().postValue(new UiState.Failure(throwable));
        } else {
            getState().postValue(new UiState.Error(throwable));
        }
    }

    /**
     * Every post method and every state check goes through this, so an override redirects all of
     * them at once.
     */
    public LiveValue getState() {
        return this.liveState;
    }

    public boolean isRefreshing() {
        return getState().getValue() instanceof UiState.LoadStateError;
    }
}
