/*
 * Adds an added date and a list of reject reasons to Media, and compares and hashes both after the
 * inherited id and type.
 */
package com.miririx.api.publicv2.models;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public abstract class NotificationMedia extends Media
{
	@SerializedName(value = "added_time", alternate = "added_date")
	public Date addedDate;

	@SerializedName("reject_reasons")
	public List<RejectReason> rejectReasons;

	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		// Comparing getClass means two different concrete subclasses never compare equal, even
		// when every field matches.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final NotificationMedia that = (NotificationMedia) o;
		return Objects.equals(addedDate, that.addedDate) &&
		       Objects.equals(rejectReasons, that.rejectReasons);
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		// Same 31-multiplier chaining as Objects.hash, starting from the Media hash; each null
		// field contributes 0.
		result = 31 * result + (addedDate != null ? addedDate.hashCode() : 0);
		result = 31 * result + (rejectReasons != null ? rejectReasons.hashCode() : 0);
		return result;
	}
}
