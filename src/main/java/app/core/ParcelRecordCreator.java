/*
 * Parcelable.Creator that rebuilds a ParcelRecord from a SafeParcel parcel. It reads numbered
 * fields into locals until the end position, then passes them to the ParcelRecord constructor.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        // Any field missing from the parcel keeps its default of 0, false or null.
        long j = 0;
        long j2 = 0;
        boolean z = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        Bundle bundle = null;
        String str4 = null;
        // Id 1 and 2 fill the two longs, 3 the flag, 4, 5, 6 and 8 the strings, and 7 the Bundle;
        // a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < v) {
            int o = SafeParcelReader.o(parcel);
            switch (SafeParcelReader.i(o)) {
                case 1:
                    j = SafeParcelReader.r(parcel, o);
                    break;
                case 2:
                    j2 = SafeParcelReader.r(parcel, o);
                    break;
                case 3:
                    z = SafeParcelReader.j(parcel, o);
                    break;
                case 4:
                    str = SafeParcelReader.d(parcel, o);
                    break;
                case 5:
                    str2 = SafeParcelReader.d(parcel, o);
                    break;
                case 6:
                    str3 = SafeParcelReader.d(parcel, o);
                    break;
                case 7:
                    bundle = SafeParcelReader.a(parcel, o);
                    break;
                case 8:
                    str4 = SafeParcelReader.d(parcel, o);
                    break;
                // Ids outside 1 to 8 go to SafeParcelReader.u and are not stored.
                default:
                    SafeParcelReader.u(parcel, o);
                    break;
            }
        }
        SafeParcelReader.h(parcel, v);
        // Constructor order: first long, second long, flag, the strings from ids 4 to 6, the
        // Bundle, then the string from id 8.
        return new ParcelRecord(j, j2, z, str, str2, str3, bundle, str4);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array of the requested size, with every slot null.
        return new ParcelRecord[i];
    }
}
