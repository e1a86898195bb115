package com.miririx.api.studio.models

import app.core.FileTypeNamed
import core.SizeFormat
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.MediaTypeEnum

/**
 * Model for media product size
 */



@Instrumented
data class ProductSize(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("text_id")
    var sizeFormat: SizeFormat? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("format")
    var format: FileTypeNamed? = null,
    @SerializedName("short_name")
    var shortName: String? = null,
    @SerializedName("dpi")
    var dpi: Int? = null,
    @SerializedName("min_resolution")
    var minResolution: Int? = null,
    @SerializedName("media_type")
    var mediaType: MediaTypeEnum? = null,
    @SerializedName("is_purchaseable")
    var isPurchasable: Boolean = false
)
