/*
 * Holds a director's-choice content entry whose properties Gson maps to the JSON keys id, status,
 * title, collection and thumbnail.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only id lacks a default, so callers must pass it, though null is allowed; the other four
 * properties default to null.
 */
@Instrumented
data class ContentDirectorsChoice(
    @SerializedName("id") override var id: String?,
    @SerializedName("status") var status: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("collection") var collection: Collection? = null,
    @SerializedName("thumbnail") var thumbnail: Thumbnail? = null
) : Identifiable2
