/*
 * Rebuilds a ParcelableResponse from a SafeParcel-encoded Parcel. It reads field headers until the
 * object's end, keeps one int and two nested parcelables by field id, and passes them to the
 * constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ConnectionState outputVersion = null;
        AccountResponse ompPose = null;

        // Returns the end position of this object, which bounds the loop below.
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;

        while (parcel.dataPosition() < parcelSize) {
            int lastItemPosition = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order; a field that never appears keeps its default of 0 or
            // null.
            switch (SafeParcelReader.getFieldId(lastItemPosition)) {
                case 1:
                    version =
                            SafeParcelReader.readInt(parcel, lastItemPosition);
                    break;
                case 2:
                    outputVersion =
                            (ConnectionState) SafeParcelReader.createParcelable(parcel, lastItemPosition, ConnectionState.CREATOR);
                    break;
                case 3:
                    ompPose =
                            (AccountResponse) SafeParcelReader.createParcelable(parcel, lastItemPosition, AccountResponse.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their declared length, so data written with extra
                    // fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel, lastItemPosition);
                    break;
            }

        }
        // Throws if reading stopped anywhere other than the object's end.
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);

        return new ParcelableResponse(version, outputVersion, ompPose);
    }
}
