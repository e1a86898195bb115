/*
 * Top-level model for a catalog images response; its data key holds the search results.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DataCatalogImagesResponse(
    @SerializedName("data")
    val data: ResultData? = null
) {
    /**
     * Follows data, mediaSearch, results and docs null-safely, so any missing link yields an empty
     * list.
     */
    fun getMediaList(): List<CatalogPhoto> {
        return data?.mediaSearch?.results?.docs ?: listOf()
    }
}
