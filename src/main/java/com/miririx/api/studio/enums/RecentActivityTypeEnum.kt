/*
 * Kinds of recent activity. Gson reads and writes each one as the snake_case string in its
 * annotation, and both displayName and getName() return that same string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class RecentActivityTypeEnum(override val displayName: String) : DisplayNamed {
    /**
     * This first entry's string begins with a namespace. The entries after it pair an area such as
     * editorial, footage or music with search or view.
     */
    @SerializedName(value = "bigstock_activity") BIGSTOCK_ACTIVITY("bigstock_activity"),
    @SerializedName(value = "editorial_search") EDITORIAL_SEARCH("editorial_search"),
    @SerializedName(value = "editorial_view") EDITORIAL_VIEW("editorial_view"),
    @SerializedName(value = "footage_search") FOOTAGE_SEARCH("footage_search"),
    @SerializedName(value = "footage_view") FOOTAGE_VIEW("footage_view"),
    @SerializedName(value = "image_view") IMAGE_VIEW("image_view"),
    @SerializedName(value = "music_search") MUSIC_SEARCH("music_search"),
    @SerializedName(value = "music_view") MUSIC_VIEW("music_view"),
    /**
     * SEARCH is the only entry whose string has no area or namespace prefix.
     */
    @SerializedName(value = "search") SEARCH("search");

    override fun getName(): String = displayName
}
