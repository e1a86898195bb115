/*
 * String pair that can be written to an Android Parcel. The platform finds the public static
 * CREATOR field by name and rebuilds instances through the Parcel constructor, which leaves
 * reading to StringPairBase. newArray supplies typed arrays.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends StringPairBase {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new Parcelable.Creator() {
        @Override
        public ParcelableStringPair createFromParcel(Parcel in) {
            return new ParcelableStringPair(in);
        }

        @Override
        public ParcelableStringPair[] newArray(int size) {
            return new ParcelableStringPair[size];
        }
    };

    public ParcelableStringPair(String first, String second) {
        super(first, second);
    }

    public ParcelableStringPair(Parcel in) {
        super(in);
    }
}
