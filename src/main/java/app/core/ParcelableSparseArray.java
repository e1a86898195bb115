/*
 * SparseArray that can be parceled. It writes its size, then its keys and its values as parallel
 * arrays, and rebuilds itself by reading them back in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray implements Parcelable {

    public ParcelableSparseArray() {}

    public ParcelableSparseArray(Parcel source, ClassLoader loader) {
        // Reads must follow the write order in writeToParcel: count, int array, parcelable array.
        // A count of 0 yields an empty map.
        int count = source.readInt();
        int[] keys = new int[count];
        // Parcel.readIntArray needs an array whose length matches the written length, and the
        // count read first provides it.
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
        for (int i = 0; i < count; i++) {
            put(keys[i], values[i]);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int count = size();
        int[] keys = new int[count];
        Parcelable[] values = new Parcelable[count];
        for (int i = 0; i < count; i++) {
            keys[i] = keyAt(i);
            // Every value must be Parcelable; a value of any other type fails this cast with
            // ClassCastException.
            values[i] = (Parcelable) valueAt(i);
        }
        dest.writeInt(count);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }

    /**
     * The platform calls the loader-taking createFromParcel when it has a class loader. The
     * one-argument form passes a null loader to the constructor.
     */
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR =
            new ClassLoaderCreator<ParcelableSparseArray>() {
                @Override
                public ParcelableSparseArray createFromParcel(Parcel source, ClassLoader loader) {
                    return new ParcelableSparseArray(source, loader);
                }

                @Override
                public ParcelableSparseArray createFromParcel(Parcel source) {
                    return new ParcelableSparseArray(source, null);
                }

                @Override
                public ParcelableSparseArray[] newArray(int size) {
                    return new ParcelableSparseArray[size];
                }
            };
}
