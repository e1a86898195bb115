/*
 * Photo rendition mapped by Gson, with width and height defaulting to 0 and overriding the
 * imported Dimensions members, plus an optional url.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

import app.core.SizeDimensions as Dimensions

@Instrumented
data class PhotoSize(
    @SerializedName("width") override var width: Int = 0,
    @SerializedName("height") override var height: Int = 0,
    @SerializedName("url") var url: String? = null
) : Dimensions
