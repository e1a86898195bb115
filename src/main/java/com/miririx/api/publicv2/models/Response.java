package com.miririx.api.publicv2.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Generic paged API wrapper: data, paging numbers and per-item errors.
 */
public class Response<T> implements Serializable
{
	private static final long serialVersionUID = 4347785885792367770L;

	@SerializedName("data")
	public List<T> data;                // Search Results

	@SerializedName("page")
	public int page;                    // Search Results paging info

	@SerializedName("per_page")
	public int perPage;                    // Search Results paging info

	@SerializedName("total_count")
	public int totalCount;                // Search Results paging info

	@SerializedName("errors")
	public List<Error> errors;        // Errors from the response of a single submission.  Each one may have
	// a separate error message

	/**
	 * Retrieve a string formatted with all of the error messages from the errors in this response
	 *
	 * @return a formatted string containing all of the error messages
	 */
	public String getErrorMessages()
	{
		// Joins non-empty error messages with newlines; a null list gives "" and null or empty
		// entries add nothing but still get a separator.
		final StringBuilder builder = new StringBuilder();
		if (errors == null)
		{
			return "";
		}
		for (final Error error : errors)
		{
			if (error != null)
			{
				if (!TextUtils.isEmpty(error.getMessage()))
				{
					builder.append(error.getMessage());
				}
			}

			// indexOf finds the first equal element, so a duplicated error can get a newline after
			// its later copy too; the scan is quadratic in the list size.
			if ((errors.indexOf(error) + 1) < errors.size())
			{
				builder.append("\n");
			}
		}
		return builder.toString();
	}

	public Response()
	{
	}

	public Response(final List<T> data, final int page, final int perPage, final int totalCount, final List<Error> errors)
	{
		this.data = data;
		this.page = page;
		this.perPage = perPage;
		this.totalCount = totalCount;
		this.errors = errors;
	}

	@Override
	public boolean equals(final Object object)
	{
		if (this == object) return true;
		if (object == null || getClass() != object.getClass()) return false;

		final Response response = (Response) object;

		if (page != response.page) return false;
		if (perPage != response.perPage) return false;
		if (totalCount != response.totalCount) return false;
		// Null lists are equal only to null, never to empty lists.
		if (data != null ? !data.equals(response.data) : response.data != null) return false;
		return errors != null ? errors.equals(response.errors) : response.errors == null;

	}

	@Override
	public int hashCode()
	{
		int result = data != null ? data.hashCode() : 0;
		result = 31 * result + page;
		result = 31 * result + perPage;
		result = 31 * result + totalCount;
		result = 31 * result + (errors != null ? errors.hashCode() : 0);
		return result;
	}
}
