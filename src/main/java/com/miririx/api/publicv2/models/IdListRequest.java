/*
 * Wraps a list of string ids as a Gson "ids" body that can also travel in an Android Parcel;
 * equality and hashing follow the list alone.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class IdListRequest implements Parcelable
{
	@SerializedName("ids")
	public List<String> ids;

	/**
	 * Leaves ids null, which equals and hashCode treat as a distinct value with hash 0.
	 */
	public IdListRequest()
	{
	}

	/**
	 * Builds a mutable one-element list, so callers can add more ids afterwards.
	 */
	public IdListRequest(final String id)
	{
		this.ids = new ArrayList<>();
		this.ids.add(id);
	}

	@Override
	public boolean equals(final Object object)
	{
		if (this == object) return true;
		if (object == null || getClass() != object.getClass()) return false;

		final IdListRequest that = (IdListRequest) object;

		return ids != null ? ids.equals(that.ids) : that.ids == null;
	}

	@Override
	public int hashCode()
	{
		return ids != null ? ids.hashCode() : 0;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Must read fields in the same order writeToParcel writes them; here that is just the ids
	 * string list.
	 */
	public IdListRequest(final Parcel in)
	{
		this.ids = in.createStringArrayList();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeStringList(this.ids);
	}

	/**
	 * Parcelable requires this public static CREATOR field to rebuild instances and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<IdListRequest> CREATOR = new Parcelable.Creator<IdListRequest>()
	{
		@Override
		public IdListRequest createFromParcel(final Parcel source)
		{
			return new IdListRequest(source);
		}

		@Override
		public IdListRequest[] newArray(final int size)
		{
			return new IdListRequest[size];
		}
	};
}
