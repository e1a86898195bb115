/*
 * Declarative image fields that Gson maps to JSON through @SerializedName, with metadataState kept
 * out of serialization by @Transient. Releases are stored as MiniRelease objects, and the two
 * release-id helpers convert between that list and plain id strings. As a data class, its equals
 * and hashCode cover every constructor field, and ImageUpload's equality depends on them.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import java.util.Date
import o.fw3
import o.nu3

/**
 * Class for declarative fields of an image upload
 */
data class ImageUploadMetadata(
    //Ignore state from serialization
    @Transient
    var metadataState: nu3 = nu3.NOT_COMPLETE,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("media_type")
    var mediaType: fw3 = fw3.IMAGE,

    @SerializedName("categories")
    var categories: List<com.miririx.api.publicv2.models.Category> = ArrayList(),

    @SerializedName("keywords")
    var keywords: List<String> = ArrayList(),

    @SerializedName("description")
    var description: String = "",

    @SerializedName("is_adult")
    var isAdult: Boolean = false,

    @SerializedName("is_editorial")
    var isEditorial: Boolean = false,

    @SerializedName("is_illustration")
    var isIllustration: Boolean = false,

    @SerializedName("releases")
    var releases: List<com.miririx.api.publicv2.models.MiniRelease> = ArrayList(),

    @SerializedName("watermark_placement")
    var watermarkPlacement: Int = 0,

    @SerializedName("created_date")
    var dateCreated: Date? = null,

    @SerializedName("thumbnail_url")
    var thumbUrl: String? = null
) {

    fun getReleaseIds(): List<String> {
        val ids = ArrayList<String>()
        for (miniRelease in releases) {
            // Releases with a null id are skipped, so the result can be shorter than releases.
            miniRelease.id?.let {
                ids.add(it)
            }
        }
        return ids
    }

    fun setReleaseIds(releaseIds: List<String>) {
        // Replaces the whole list with a new one, so an empty input clears all releases.
        releases = releaseIds.map {
            com.miririx.api.publicv2.models.MiniRelease(it)
        }
    }
}
