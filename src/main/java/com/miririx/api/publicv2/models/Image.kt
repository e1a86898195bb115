/*
 * Holds one image record as parsed by Gson, exposed to shared code through the CollectionMedia
 * interface. The JSON key "added_time" fills addedDate, and "added_date" is accepted as a fallback
 * name. Every field is nullable or has a default, so keys missing from the payload leave null,
 * false or 0f rather than failing.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Category
import app.core.ImageType
import app.core.MediaType
import app.core.CollectionMedia
import com.miririx.ui.models.Model
import java.util.Date

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor.
 * The media type is declared in the body, so data-class equality, hashCode, toString and copy
 * ignore it. Copies and parsed instances start at IMAGE unless reassigned.
 */
@Instrumented
data class Image(
    @SerializedName("id")
    override var id: String? = null,

    @SerializedName("added_time", alternate = ["added_date"])
    override var addedDate: Date? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("contributor")
    var contributor: Contributor? = null,

    @SerializedName("aspect")
    var aspect: Float = 0f,

    @SerializedName("image_type")
    var imageType: ImageType? = null,

    @SerializedName("is_editorial")
    var isEditorial: Boolean = false,

    @SerializedName("is_adult")
    var isAdult: Boolean = false,

    @SerializedName("is_illustration")
    var isIllustration: Boolean = false,

    @SerializedName("has_model_release")
    var hasModelRelease: Boolean = false,

    @SerializedName("has_property_release")
    var hasPropertyRelease: Boolean = false,

    @SerializedName("releases")
    var releases: List<String>? = null,

    @SerializedName("categories")
    var categories: List<Category>? = null,

    @SerializedName("keywords")
    var keywords: List<String>? = null,

    @SerializedName("assets")
    override var assets: ImageAssets? = null,

    @SerializedName("models")
    var models: List<Model>? = null,

    @SerializedName("format")
    var format: ImageSizeDetails? = null
) : CollectionMedia {

    /**
     * Stores the media type
     */
    override var type: MediaType? = MediaType.IMAGE
}
