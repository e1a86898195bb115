/*
 * A release that adds age, ethnicity and gender enums to the shared Release fields, and can be
 * flattened into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * must keep the same field order, because a Parcel carries no field names. Android uses CREATOR to
 * rebuild instances, and equals and hashCode extend the base comparison with the three extra
 * fields.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;

import java.util.Date;

import o.CrashlyticsReportJsonTransform$$Lambda$3;
import o.getComposerLabel;
import o.isDirectBootMessage;
import o.logNotificationForeground;
import o.setUserPropertyIfRequired;

public class ModelRelease extends Release {

	@CrashlyticsReportJsonTransform$$Lambda$3(write = "age")
	public logNotificationForeground age;

	@CrashlyticsReportJsonTransform$$Lambda$3(write = "ethnicity")
	public setUserPropertyIfRequired ethnicity;

	@CrashlyticsReportJsonTransform$$Lambda$3(write = "gender")
	public isDirectBootMessage gender;

	/**
	 * Sets the base type to getComposerLabel.MODEL when a new instance is built.
	 */
	public ModelRelease() {
		super.type = getComposerLabel.MODEL;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each enum is stored as its ordinal, with -1 for null, so an age at ordinal 2 writes 2
		// and a null age writes -1; the date below is stored the same way, as epoch milliseconds
		// or -1.
		dest.writeInt(this.age == null ? -1 : this.age.ordinal());
		dest.writeInt(this.ethnicity == null ? -1 : this.ethnicity.ordinal());
		dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
		dest.writeLong(this.addedDate != null ? this.addedDate.getTime() : -1);
		dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.assets, flags);
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them; reordering either side shifts
	 * every later value onto the wrong field.
	 */
	protected ModelRelease(Parcel in) {
		int tmpAge = in.readInt();
		// A stored ordinal goes back through values(), so it must still be a valid index into the
		// enum when it is read.
		this.age = tmpAge == -1 ? null : logNotificationForeground.values()[tmpAge];
		int tmpEthnicity = in.readInt();
		this.ethnicity = tmpEthnicity == -1 ? null : setUserPropertyIfRequired.values()[tmpEthnicity];
		int tmpGender = in.readInt();
		this.gender = tmpGender == -1 ? null : isDirectBootMessage.values()[tmpGender];
		this.id = in.readString();
		this.name = in.readString();
		int tmpType = in.readInt();
		this.type = tmpType == -1 ? null : getComposerLabel.values()[tmpType];
		long tmpAddedDate = in.readLong();
		this.addedDate = tmpAddedDate != -1 ? new Date(tmpAddedDate) : null;
		this.visible = in.readByte() != 0;
		this.assets = in.readParcelable(ReleaseAssets.class.getClassLoader());
	}

	public static final Creator<ModelRelease> CREATOR = new Creator<ModelRelease>() {
		@Override public ModelRelease createFromParcel(Parcel source) {return new ModelRelease(source);}

		@Override public ModelRelease[] newArray(int size) {return new ModelRelease[size];}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// Shared fields are compared first; the three enums are then compared by identity, which
		// is enough for enum constants.
		if (!super.equals(o)) return false;

		ModelRelease that = (ModelRelease) o;

		if (age != that.age) {
			return false;
		}
		if (ethnicity != that.ethnicity) {
			return false;
		}
		return gender == that.gender;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (age != null ? age.hashCode() : 0);
		result = 31 * result + (ethnicity != null ? ethnicity.hashCode() : 0);
		result = 31 * result + (gender != null ? gender.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
