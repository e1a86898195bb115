/*
 * Describes one video as Gson reads it from JSON, with keys mapped through SerializedName, and
 * exposes it as a CollectionMedia whose assets are VideoAssets. Every constructor property has a
 * default, so a missing key leaves null, zero or false.
 */
package com.miririx.api.publicv2.models

import app.core.MediaType
import app.core.CollectionMedia
import com.miririx.ui.models.Model
import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Category
import java.util.Date

data class Video (
    @SerializedName("id")		override var id: String? = null,
    @SerializedName(value = "added_time", alternate = ["added_date"]) override var addedDate: Date? = null,

    @SerializedName("description") 		 var description: String? = null,
    @SerializedName("contributor") 		 var contributor: Contributor? = null,
    @SerializedName("aspect") 			 var aspect: Float = 0f,
    @SerializedName("is_editorial") 	 var isEditorial: Boolean = false,
    @SerializedName("is_adult") 	 var isAdult: Boolean = false,
    @SerializedName("has_model_release") var hasModelRelease: Boolean = false,
    @SerializedName("has_property_release") var hasPropertyRelease: Boolean = false,
    @SerializedName("duration") var duration: Double = 0.0,
    @SerializedName("categories") var categories: List<Category>? = null,
    @SerializedName("keywords") var keywords: List<String>? = null,
    @SerializedName("assets") override var assets: VideoAssets? = null,
    @SerializedName("models") var models: List<Model>? = null,

) : CollectionMedia {
    /**
     * Because this is declared in the body rather than the constructor, the data class's equals,
     * hashCode and copy ignore it; it starts as VIDEO.
     */
    override var type: MediaType? = MediaType.VIDEO
}
