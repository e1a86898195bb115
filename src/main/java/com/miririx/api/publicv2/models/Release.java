/*
 * Abstract base holding the fields every release shares, with their JSON keys set through Gson's
 * SerializedName, and value-based equals and hashCode over all six fields. Subclasses supply the
 * Parcelable writing and reading.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcelable;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
import app.core.ReleaseType;

public abstract class Release implements Parcelable {

	@SerializedName("id")
	public String id;

	@SerializedName("name")
	public String name;

	@SerializedName("type")
	public ReleaseType type = ReleaseType.MODEL;

	@SerializedName("added_date")
	public Date addedDate;

	@SerializedName("visible")
	public boolean visible = true;

	@SerializedName("assets")
	public ReleaseAssets assets;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because this uses getClass rather than instanceof, a ModelRelease never equals a
		// PropertyRelease, even when their shared fields match.
		if (o == null || getClass() != o.getClass()) return false;

		Release release = (Release) o;

		if (visible != release.visible) {
			return false;
		}
		if (id != null ? !id.equals(release.id) : release.id != null) {
			return false;
		}
		if (name != null ? !name.equals(release.name) : release.name != null) {
			return false;
		}
		if (type != release.type) {
			return false;
		}
		if (addedDate != null ? !addedDate.equals(release.addedDate) : release.addedDate != null) {
			return false;
		}
		return assets != null ? assets.equals(release.assets) : release.assets == null;
	}

	@Override
	public int hashCode() {
		// Each field is folded in as 31 * result + fieldHash, with null counting as 0 and visible
		// as 1 or 0; these are the same fields that equals compares.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (addedDate != null ? addedDate.hashCode() : 0);
		result = 31 * result + (visible ? 1 : 0);
		result = 31 * result + (assets != null ? assets.hashCode() : 0);
		return result;
	}
}
