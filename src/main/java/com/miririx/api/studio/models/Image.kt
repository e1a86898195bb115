/*
 * Models an image record read from JSON, binding each constructor property to a key through
 * @SerializedName, hyphenated keys included, and presents it as a Media item with a string id. The
 * visually-similar and same-model lists hold further Image objects, so a single record can carry a
 * tree of nested images.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ImageTypeEnum
import com.miririx.api.studio.enums.MediaStatusEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys missing from the JSON keep these defaults: nullable fields stay null, aspect becomes
 * 0.0f and the three release flags become false. Data-class equality compares every constructor
 * field, including the nested image lists.
 */
@Instrumented
data class Image (
        @SerializedName("id") override var id: String? = null,
        @SerializedName("alt") var alt: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("image_type") var imageType: ImageTypeEnum? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("aspect") var aspect: Float = 0.0f,
        @SerializedName("keywords") var keywords: List<String>? = null,
        @SerializedName("has_property_release") var hasPropertyRelease: Boolean = false,
        @SerializedName("has_model_release") var hasModelRelease: Boolean = false,
        @SerializedName("is_editorial") var isEditorial: Boolean = false,
        @SerializedName("releases") var releases: List<String>? = null,
        @SerializedName("src") var src: String? = null,
        @SerializedName("status") var status: MediaStatusEnum? = null,
        @SerializedName("link") var link: String? = null,
        @SerializedName("width") var width: Int? = null,
        @SerializedName("height") var height: Int? = null,
        @SerializedName("displays") var displays: ImageSizes? = null,
        @SerializedName("sizes") var sizes: ImageAssets? = null,
        @SerializedName("contributor") var contributor: Contributor? = null,
        @SerializedName("categories") var categories: List<Category>? = null,
        @SerializedName("visually-similar") var visuallySimilar: List<Image>? = null,
        @SerializedName("same-model") var sameModel: List<Image>? = null,
        @SerializedName("channels") var channels: List<String>? = null
): Media, Identifiable2 {
    // Always IMAGE; kept out of equals, hashCode, toString and copy
    @SerializedName("type")
    override val type: MediaTypeEnum = MediaTypeEnum.IMAGE
}
