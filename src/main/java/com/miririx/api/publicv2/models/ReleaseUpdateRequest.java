/*
 * Carries the editable parts of a release: visibility plus the age, ethnicity and gender enums. It
 * can be built from an existing Release or from an Android Parcel. Its Parcel form is one
 * visibility byte followed by three enum ordinals, and the writer and reader must keep that order.
 * equals and hashCode compare all four fields.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import o.CrashlyticsReportJsonTransform$$Lambda$3;
import o.isDirectBootMessage;
import o.logNotificationForeground;
import o.setUserPropertyIfRequired;

public class ReleaseUpdateRequest implements Parcelable {

	@CrashlyticsReportJsonTransform$$Lambda$3(write = "visible")
	public boolean visible;

	@CrashlyticsReportJsonTransform$$Lambda$3(write = "age")
	public logNotificationForeground age;

	@CrashlyticsReportJsonTransform$$Lambda$3(write = "ethnicity")
	public setUserPropertyIfRequired ethnicity;

	@CrashlyticsReportJsonTransform$$Lambda$3(write = "gender")
	public isDirectBootMessage gender;

	/**
	 * Leaves visible false and the three enums null.
	 */
	public ReleaseUpdateRequest() {
		// do nothing
	}

	public ReleaseUpdateRequest(Release release) {
		this.visible = release.visible;

		// Only a ModelRelease has the enum fields; for any other release they stay null and only
		// visible is copied.
		if (release instanceof ModelRelease) {
			ModelRelease r = (ModelRelease) release;
			this.age = r.age;
			this.ethnicity = r.ethnicity;
			this.gender = r.gender;
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
		// Null enums are written as -1 and read back as null; other values are written as their
		// ordinals and mapped back through values() on read.
		dest.writeInt(this.age == null ? -1 : this.age.ordinal());
		dest.writeInt(this.ethnicity == null ? -1 : this.ethnicity.ordinal());
		dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
	}

	protected ReleaseUpdateRequest(Parcel in) {
		this.visible = in.readByte() != 0;
		int tmpAge = in.readInt();
		this.age = tmpAge == -1 ? null : logNotificationForeground.values()[tmpAge];
		int tmpEthnicity = in.readInt();
		this.ethnicity = tmpEthnicity == -1 ? null : setUserPropertyIfRequired.values()[tmpEthnicity];
		int tmpGender = in.readInt();
		this.gender = tmpGender == -1 ? null : isDirectBootMessage.values()[tmpGender];
	}

	public static final Creator<ReleaseUpdateRequest> CREATOR = new Creator<ReleaseUpdateRequest>() {
		@Override public ReleaseUpdateRequest createFromParcel(Parcel source) {return new ReleaseUpdateRequest(source);}

		@Override public ReleaseUpdateRequest[] newArray(int size) {return new ReleaseUpdateRequest[size];}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass check rules out subclasses; after it, the enums are compared by identity.
		if (o == null || getClass() != o.getClass()) return false;

		ReleaseUpdateRequest that = (ReleaseUpdateRequest) o;

		if (visible != that.visible) {
			return false;
		}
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
		// The hash starts at 1 or 0 for visible, then folds in each enum's hash, or 0 for null.
		int result = (visible ? 1 : 0);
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
