/*
 * Sort orders for filtered results. Gson reads and writes each constant as the lowercase string in
 * its annotation, and both displayName and getName() return that same string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class FilterSortByEnum(override val displayName: String) : DisplayNamed {
    @SerializedName(value = "popular") POPULAR("popular"),
    @SerializedName(value = "newest") NEWEST("newest"),
    /**
     * The constant is RELEVANT, but its JSON name and displayName are both "relevance".
     */
    @SerializedName(value = "relevance") RELEVANT("relevance"),
    @SerializedName(value = "random") RANDOM("random");

    override fun getName(): String = displayName
}
