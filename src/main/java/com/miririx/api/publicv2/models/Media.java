/*
 * Abstract base for media models that Gson fills and Android parcels carry; identity is the id
 * plus the type, which subclasses extend in their own equals and hashCode. Each subclass supplies
 * its Assets.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import app.core.Identifiable;
import app.core.MediaType;
import app.core.Assets;

public abstract class Media implements Parcelable, Identifiable
{
	@SerializedName(value = "id")
	public String id;

	@SerializedName(value = "type", alternate = "media_type")
	public MediaType type;

	public abstract Assets getAssets();

	public Media()
	{
	}

	@Override
	public long getItemId()
	{
		// Objects.hash over one value is 31 + id.hashCode(), so a null id gives 31; the int is
		// then widened to long.
		return (long) Objects.hash(this.id);
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (!(o instanceof Media)) return false;
		final Media media = (Media) o;
		return Objects.equals(id, media.id) &&
		       type == media.type;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id, type);
	}
}
