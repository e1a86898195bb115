/*
 * Binder proxy that hands the remote IBinder and the IObjectWrapper interface descriptor to
 * BaseBinderProxy.
 */
package app.core;

import android.os.IBinder;

public final class RemoteObjectWrapper extends BaseBinderProxy implements IObjectWrapper {

    public RemoteObjectWrapper(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
