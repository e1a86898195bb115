/*
 * Adds an added-date field to Media and includes it in equality and hashing; Gson reads it from
 * either added_time or added_date and writes added_time.
 */
package com.miririx.api.publicv2.models;

import java.util.Date;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public abstract class CollectionItem extends Media
{
	@SerializedName(value = "added_time", alternate = "added_date")
	public Date addedDate;

	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (!(o instanceof CollectionItem)) return false;
		if (!super.equals(o)) return false;
		final CollectionItem that = (CollectionItem) o;
		return Objects.equals(addedDate, that.addedDate);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(super.hashCode(), addedDate);
	}
}
