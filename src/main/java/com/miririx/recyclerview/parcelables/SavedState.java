/*
 * Bundles a parent view state with an optional Bundle of extras so both can be written to and read
 * back from a Parcel together. The EMPTY_STATE sentinel marks an absent super state: the public
 * constructor stores it as null, and unparcelling turns a null super state back into EMPTY_STATE.
 * Writing and reading must keep the same order, super state first and then extras.
 */
package com.miririx.recyclerview.parcelables;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SavedState
  implements Parcelable
{
  public static final Parcelable.Creator<SavedState> CREATOR = (Parcelable.Creator)new Parcelable.Creator() {
    @Override
    public SavedState createFromParcel(Parcel paramAnonymousParcel) {
      return new SavedState(paramAnonymousParcel);
    }
    
    @Override
    public SavedState[] newArray(int paramAnonymousInt) {
      return new SavedState[paramAnonymousInt];
    }
  };
  // Sentinel standing in for an absent super state.
  protected static final SavedState EMPTY_STATE = new SavedState();
  private final Bundle extras;
  private final Parcelable superState;
  
  private SavedState() {
    this.superState = null;
    this.extras = null;
  }
  
  /**
   * Null is rejected, so callers must pass EMPTY_STATE to mean "no super state". That sentinel is
   * then stored as null.
   */
  public SavedState(Parcelable paramParcelable, Bundle paramBundle) {
    if (paramParcelable == null)
      throw new IllegalArgumentException("superState must not be null"); 
    if (paramParcelable == EMPTY_STATE)
      paramParcelable = null; 
    this.superState = paramParcelable;
    this.extras = paramBundle;
  }
  
  protected SavedState(Parcel paramParcel) {
    // The read order mirrors writeToParcel, super state first. Both reads use this class's loader
    // to rebuild the nested Parcelables.
    Parcelable parcelable2 = paramParcel.readParcelable(getClass().getClassLoader());
    Parcelable parcelable1 = parcelable2;
    // A null on the wire becomes EMPTY_STATE, so after a round trip getSuperState returns the
    // sentinel rather than null.
    if (parcelable2 == null)
      parcelable1 = EMPTY_STATE; 
    this.superState = parcelable1;
    this.extras = (Bundle)paramParcel.readParcelable(getClass().getClassLoader());
  }
  
  public int describeContents() {
    return 0;
  }
  
  public Bundle getExtras() {
    return this.extras;
  }
  
  public Parcelable getSuperState() {
    return this.superState;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt) {
    // When built from EMPTY_STATE, superState is null here and a null is written in its slot.
    paramParcel.writeParcelable(this.superState, paramInt);
    paramParcel.writeParcelable(this.extras, paramInt);
  }
}
