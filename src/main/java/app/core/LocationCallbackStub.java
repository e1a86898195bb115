/*
 * Receives location callbacks over Binder under the ILocationCallback descriptor, decoding each
 * incoming transaction and passing the payload to the abstract handlers that subclasses supply.
 * asInterface returns a same-process implementation directly when one matches, and otherwise wraps
 * the binder in a LocationCallbackProxy.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends BinderStub implements LocationCallbackInterface {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    public static LocationCallbackInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        return local instanceof LocationCallbackInterface ? (LocationCallbackInterface) local : new LocationCallbackProxy(iBinder);
    }

    // Code 1 delivers a location result, code 2 a change in location availability.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Both payloads are decoded by ParcelReader.readTyped with the type's CREATOR; any
            // other code returns false, leaving the transaction unhandled.
            onLocationAvailability((LocationAvailability) ParcelReader.readTyped(data, LocationAvailability.CREATOR));
            return true;
        }
        onLocationResult((LocationResult) ParcelReader.readTyped(data, LocationResult.CREATOR));
        return true;
    }
}
