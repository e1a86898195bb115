package com.miririx.api.publicv2.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.Image

/**
 * Deserialization class of the response JSON from the public API for APIs that return list of images.
 */
@Instrumented
data class ImageListResponse(
	/**
	 * List of Image objects matching the query parameters.
	 */
	@SerializedName("data") val images: List<Image> = emptyList(),

	/**
	 * The number of results to include in a page as defined in the query.
	 */
	@Suppress("MemberVisibilityCanBePrivate")
	@SerializedName("per_page")
	var perPage: Int = 0,

	/**
	 * The total number of images matching the query.
	 */
	@SerializedName("total_count") var totalCount: Int = 0
)
