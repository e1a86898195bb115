/*
 * Parcelable type that exposes its contents as a Collection through getItems.
 */
package app.core;

import android.os.Parcelable;

import java.util.Collection;

public interface ParcelableCollection extends Parcelable {
    Collection getItems();
}
