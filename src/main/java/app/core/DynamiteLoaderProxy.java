/*
 * Client-side Binder proxy for the interface whose descriptor is handed to BaseBinderProxy. Each
 * method writes its arguments into a Parcel from obtainData, sends it with a fixed transaction
 * code through transactAndReadReply, reads a single value from the reply and recycles the reply.
 * Methods returning IObjectWrapper turn the reply's strong binder into an interface through
 * IObjectWrapper.Stub.asInterface.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BaseBinderProxy implements IInterface {
    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor string is fixed per proxy class, so every instance talks to the same
        // remote interface.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final int checkModuleVersion(IObjectWrapper iObjectWrapper, String str, boolean flag) throws RemoteException {
        Parcel data = obtainData();
        // Parcels are read back in write order, so the wrapper, string and boolean must stay in
        // exactly this sequence for the remote side to decode them.
        ParcelWriter.writeStrongInterface(data, iObjectWrapper);
        data.writeString(str);
        ParcelWriter.writeBoolean(data, flag);
        Parcel reply = transactAndReadReply(3, data);
        int result = reply.readInt();
        // Recycling returns the reply to the Parcel pool, so it must come after readInt; reading a
        // recycled Parcel is not allowed.
        reply.recycle();
        return result;
    }

    /**
     * Same argument layout as checkModuleVersion; only the transaction code differs, 5 instead of
     * 3.
     */
    public final int checkModuleVersionForced(IObjectWrapper iObjectWrapper, String str, boolean flag) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, iObjectWrapper);
        data.writeString(str);
        ParcelWriter.writeBoolean(data, flag);
        Parcel reply = transactAndReadReply(5, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    /**
     * Writes an int version where the check methods write a boolean, and expects a binder back
     * rather than an int.
     */
    public final IObjectWrapper createModuleContext(IObjectWrapper iObjectWrapper, String str, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(version);
        Parcel reply = transactAndReadReply(2, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public final int getLoaderVersion() throws RemoteException {
        // Sends a parcel with no arguments; only the int in the reply matters.
        Parcel reply = transactAndReadReply(6, obtainData());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModule(IObjectWrapper iObjectWrapper, String str, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(version);
        Parcel reply = transactAndReadReply(4, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    /**
     * Writes a second wrapper after the version; the remote side reads it last.
     */
    public final IObjectWrapper loadModuleWithContext(IObjectWrapper iObjectWrapper, String str, int version, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(version);
        ParcelWriter.writeStrongInterface(data, iObjectWrapper2);
        Parcel reply = transactAndReadReply(8, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    /**
     * Sends a boolean and a long in place of the int version used by loadModule, with transaction
     * code 7.
     */
    public final IObjectWrapper loadModuleWithVersion(IObjectWrapper iObjectWrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, iObjectWrapper);
        data.writeString(str);
        ParcelWriter.writeBoolean(data, flag);
        data.writeLong(value);
        Parcel reply = transactAndReadReply(7, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
