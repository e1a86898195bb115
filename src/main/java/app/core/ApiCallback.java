/*
 * Submits the stored connection request through a client host's service, then completes the given
 * task with a null result.
 */
package app.core;

public final class ApiCallback implements Consumer2 {
    public final ConnectionRequest request;

    public ApiCallback(ConnectionRequest connectionRequest) {
        this.request = connectionRequest;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ConnectionRequest requestForDevice = this.request;
        ClientHost clientHost = (ClientHost) obj;
        TaskSource taskCompletionSource = (TaskSource) obj2;
        com.google.android.gms.common.api.a.g key = ApiHolder.CLIENT_KEY;

        ((CallbackService) clientHost.getService()).submit(requestForDevice);

        // This line runs only after submit returns, so an exception from submit leaves the task
        // without a result.
        taskCompletionSource.setResult(null);
    }
}
