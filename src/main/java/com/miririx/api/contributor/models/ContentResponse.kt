/*
 * Wraps a page of search results: the numFound count sent by the server plus the docs photos.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ContentResponse(
    @SerializedName("numFound")
    val numFound: Int,
    @SerializedName("docs")
    val docs: List<CatalogPhoto> = listOf()
)
