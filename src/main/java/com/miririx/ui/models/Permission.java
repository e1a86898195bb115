/*
 * Holds a permission name and whether it was granted, and can be parcelled. It compares and hashes
 * by both fields, so instances work as values in lists and hash-based collections.
 */
package com.miririx.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Permission implements Parcelable {
  public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator() {
    @Override
    public Permission createFromParcel(Parcel param1Parcel) {
      return new Permission(param1Parcel);
    }
    
    @Override
    public Permission[] newArray(int param1Int) {
      return new Permission[param1Int];
    }
  };
  
  public String name;
  
  public boolean granted;
  
  protected Permission(Parcel paramParcel) {
    boolean bool;
    // Fields are read in the order writeToParcel writes them, name first and then granted. Any
    // nonzero byte counts as true.
    this.name = paramParcel.readString();
    if (paramParcel.readByte() != (byte)0) {
      bool = true;
    } else {
      bool = false;
    } 
    this.granted = bool;
  }
  
  public Permission(String paramString, boolean paramBoolean) {
    this.name = paramString;
    this.granted = paramBoolean;
  }
  
  public int describeContents() {
    return 0;
  }
  
  /**
   * Requires the exact same runtime class and the same granted flag. Names are compared with
   * equals, and two null names count as equal.
   */
  public boolean equals(Object paramObject) {
    boolean bool = true;
    if (this == paramObject)
      return true; 
    if (paramObject == null || getClass() != paramObject.getClass())
      return false; 
    if (this.granted != ((Permission)paramObject).granted)
      return false; 
    if (this.name != null) {
      if (!this.name.equals(((Permission)paramObject).name))
        bool = false; 
    } else if (((Permission)paramObject).name != null) {
      return false;
    } 
    return bool;
  }
  
  public int hashCode() {
    int i;
    byte b;
    // A null name hashes as 0 and granted adds 1 or 0. For example, a granted permission with a
    // null name gives 0*31+1 = 1, which stays consistent with equals.
    if (this.name != null) {
      i = this.name.hashCode();
    } else {
      i = 0;
    } 
    if (this.granted) {
      b = 1;
    } else {
      b = 0;
    } 
    return i * 31 + b;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt) {
    paramParcel.writeString(this.name);
    // Parcel has no boolean writer used here, so granted travels as one byte, 1 or 0.
    paramParcel.writeByte(this.granted ? (byte)1 : (byte)0);
  }
}
