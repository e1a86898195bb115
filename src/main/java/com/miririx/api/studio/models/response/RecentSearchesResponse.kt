/*
 * Gson fills this model from a JSON object whose "meta" holds a "recent-searches" array of query
 * and asset-type entries, and the top-level getter exposes that nested list directly.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RecentSearchesResponse(@field:SerializedName("meta") val meta: Meta) {

    /**
     * Reads through meta on every call, so reassigning meta's var list shows up here.
     */
    val autocompletionList: List<RecentSearch>
        get() = meta.autocompletionList

    @Instrumented
    data class Meta(
            @field:SerializedName("recent-searches")
            var autocompletionList: List<RecentSearch>)

    @Instrumented
    data class RecentSearch(@field:SerializedName("query")
                            var query: String?
                            ,@field:SerializedName("search_asset_type")
                            var assetType: String)


}
