/*
 * Reports the result of a permission request as its request code plus two lists of Permission
 * objects, one granted and one denied. It can be parcelled, and equality covers the code and both
 * lists.
 */
package com.miririx.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PermissionRequestResult extends Object implements Parcelable {
  public static final Parcelable.Creator<PermissionRequestResult> CREATOR = (Parcelable.Creator)new Parcelable.Creator() {
    public PermissionRequestResult createFromParcel(Parcel param1Parcel) {
      return new PermissionRequestResult(param1Parcel);
    }
    
    public PermissionRequestResult[] newArray(int param1Int) {
      return new PermissionRequestResult[param1Int];
    }
  };
  
  public int requestCode;
  
  public List<Permission> permissionsGranted;
  
  public List<Permission> permissionsDenied;
  
  protected PermissionRequestResult(Parcel paramParcel) {
    this.requestCode = paramParcel.readInt();
    // Lists are created fresh, then filled by readList in write order: code, granted, denied. This
    // class's loader is used to rebuild the Permission elements.
    this.permissionsGranted = new ArrayList();
    paramParcel.readList(this.permissionsGranted, getClass().getClassLoader());
    this.permissionsDenied = new ArrayList();
    paramParcel.readList(this.permissionsDenied, getClass().getClassLoader());
  }
  
  /**
   * Both lists start empty. Callers fill them through the public fields.
   */
  public PermissionRequestResult(int paramInt) {
    this.requestCode = paramInt;
    this.permissionsGranted = new ArrayList();
    this.permissionsDenied = new ArrayList();
  }
  
  public int describeContents() {
    return 0;
  }
  
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof PermissionRequestResult))
      return false; 
    PermissionRequestResult result = (PermissionRequestResult)paramObject;
    // List equality is order-sensitive and uses Permission.equals per element, so the same
    // permissions in a different order compare unequal.
    return this.requestCode == result.requestCode
        && Objects.equals(this.permissionsGranted, result.permissionsGranted)
        && Objects.equals(this.permissionsDenied, result.permissionsDenied);
  }
  
  public int hashCode() {
    // Hashes the same three fields that equals compares, which keeps hashCode consistent with it.
    return Objects.hash(new Object[] { Integer.valueOf(this.requestCode), this.permissionsGranted, this.permissionsDenied });
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt) {
    paramParcel.writeInt(this.requestCode);
    // The granted list must be written before the denied one to match the order the Parcel
    // constructor reads them.
    paramParcel.writeList(this.permissionsGranted);
    paramParcel.writeList(this.permissionsDenied);
  }
}
