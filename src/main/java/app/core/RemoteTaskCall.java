/*
 * Runs one remote call against a client and reports the outcome through a completion source. run
 * executes the RpcCall with the holder's client. A RemoteException becomes a Status that the
 * ExceptionMapper turns into an exception, runtime exceptions are set directly, and a
 * DeadObjectException is rethrown to the caller. The other overrides pass feature needs and
 * lifecycle tracking through to the call and the TaskTracker.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteTaskCall extends ApiCallBase {
    public final ExceptionMapper featureGate;
    public final RpcCall remoteCall;
    public final CompletionSource completionSource;

    public RemoteTaskCall(int methodKey, RpcCall rpcCall, 
                       CompletionSource taskCompletionSource, ExceptionMapper featureGate) {
        super(methodKey);
        this.completionSource = taskCompletionSource;
        this.remoteCall = rpcCall;
        this.featureGate = featureGate;

        // A methodKey of 2 may not be combined with a call whose shouldAutoResolve is true, and
        // construction fails with IllegalArgumentException instead.
        boolean methodsArePerfectMatch = methodKey == 2 && rpcCall.shouldAutoResolve();
        if (methodsArePerfectMatch) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        // The mapper turns the Status into an exception before the source is completed with it.
        completionSource.setException(featureGate.getException(status));
    }

    @Override
    public final void onException(Exception exception) {
        completionSource.setException(exception);
    }

    @Override
    public final void run(ClientHolder adapter) {
        try {
            // The call receives the completion source itself, so the RpcCall sets a successful
            // result, not this class.
            remoteCall.execute(adapter.getClient(), completionSource);
        } catch (DeadObjectException e) {
            // passed on unchanged to the caller
            throw rethrowUnchecked(e);
        } catch (RemoteException spam) {
            // Other remote exceptions become a Status and go through onFailure, so they reach the
            // source as a mapped exception.
            onFailure(StatusUtils.fromRemoteException(spam));
        } catch (RuntimeException anotherSpam) {
            // Runtime failures skip the mapper and complete the source with the exception itself.
            completionSource.setException(anotherSpam);
        }
    }

    @Override
    public final void register(TaskTracker activityLifecycleObserver, boolean z) {
        // The boolean is passed on unchanged to the tracker together with this call's completion
        // source.
        activityLifecycleObserver.track(completionSource, z);
    }

    @Override
    public final boolean autoResolvesMissingFeatures(ClientHolder adapter) {
        return remoteCall.shouldAutoResolve();
    }

    @Override
    public final FeatureId[] getRequiredFeatures(ClientHolder adapter) {
        return remoteCall.getFeatures();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
