/*
 * A release with only the shared Release fields, typed as ReleaseType.PROPERTY, that can be
 * written to an Android Parcel and rebuilt from one.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;

import java.util.Date;

import app.core.ReleaseType;

public class PropertyRelease extends Release {

	public PropertyRelease() {
		super.type = ReleaseType.PROPERTY;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		// Type is stored as its ordinal and the date as epoch milliseconds, each using -1 for
		// null; the Parcel constructor decodes them in the same order.
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
		dest.writeLong(this.addedDate != null ? this.addedDate.getTime() : -1);
		dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.assets, flags);
	}

	protected PropertyRelease(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		int tmpType = in.readInt();
		this.type = tmpType == -1 ? null : ReleaseType.values()[tmpType];
		long tmpAddedDate = in.readLong();
		this.addedDate = tmpAddedDate != -1 ? new Date(tmpAddedDate) : null;
		this.visible = in.readByte() != 0;
		// The class loader of ReleaseAssets lets the Parcel find the class of the nested assets
		// object.
		this.assets = in.readParcelable(ReleaseAssets.class.getClassLoader());
	}

	public static final Creator<PropertyRelease> CREATOR = new Creator<PropertyRelease>() {
		@Override public PropertyRelease createFromParcel(Parcel source) {return new PropertyRelease(source);}

		@Override public PropertyRelease[] newArray(int size) {return new PropertyRelease[size];}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
