/*
 * Drains an IpcConnection's queue of pending requests, sending each one over a Messenger until the
 * queue is empty or the connection leaves state 2.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.TimeUnit;

public final class IpcSendLoop implements Runnable {

    public final IpcConnection client;

    public IpcSendLoop(IpcConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        while (true) {
            IpcRequest poll;
            // The state, the queue and the in-flight map are read under the connection's lock.
            // Each polled request is registered in flight by its id and given a 30-second
            // RequestTimeout before it is sent.
            synchronized (client) {
                int i = client.state;
                if (i != 2) {
                    return;
                }
                if (client.pendingRequests.isEmpty()) {
                    // An empty queue ends the loop after onQueueDrained runs, still inside the
                    // lock.
                    client.onQueueDrained();
                    return;
                }
                poll = (IpcRequest) client.pendingRequests.poll();
                client.inFlightRequests.put(poll.requestId, poll);
                IpcClient.getExecutor(client.owner).schedule(new RequestTimeout(client, poll), 30, TimeUnit.SECONDS);
            }
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String valueOf = String.valueOf(poll);
                StringBuilder sb = new StringBuilder(valueOf.length() + 8);
                sb.append("Sending ");
                sb.append(valueOf);
                LogInstrumentation.d("MessengerIpcClient", sb.toString());
            }
            Context context = IpcClient.getContext(client.owner);
            Messenger messenger = client.messenger;
            Message obtain = Message.obtain();
            // arg1 carries the request id and replyTo carries the connection's messenger, so a
            // reply can be matched against inFlightRequests.
            obtain.what = poll.what;
            obtain.arg1 = poll.requestId;
            obtain.replyTo = messenger;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", poll.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", poll.data);
            obtain.setData(bundle);
            try {
                client.sender.send(obtain);
            } catch (RemoteException e) {
                // A failed send is reported with code 2 and the exception message. The next pass
                // rechecks the state before sending again.
                client.fail(2, e.getMessage());
            }
        }
    }
}
