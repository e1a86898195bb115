/*
 * Sort keys that Gson reads and writes as plain strings, with getName overridden to return the
 * same string as displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class SortEnum(override val displayName: String) : DisplayNamed {

    @SerializedName("addedTime")
    ADDED_TIME("addedTime"),

    /**
     * Each _DESC constant reuses the key of the constant before it with a leading minus, e.g.
     * ADDED_TIME_DESC gives "-addedTime" from getName.
     */
    @SerializedName("-addedTime")
    ADDED_TIME_DESC("-addedTime"),

    @SerializedName("lastModified")
    LAST_MODIFIED("lastModified"),

    @SerializedName("-lastModified")
    LAST_MODIFIED_DESC("-lastModified"),

    @SerializedName("title")
    TITLE("title"),

    @SerializedName("-title")
    TITLE_DESC("-title"),

    @SerializedName("totalItemCount")
    TOTAL_ITEM_COUNT("totalItemCount"),

    @SerializedName("-totalItemCount")
    TOTAL_ITEM_COUNT_DESC("-totalItemCount");

    override fun getName(): String = displayName
}
