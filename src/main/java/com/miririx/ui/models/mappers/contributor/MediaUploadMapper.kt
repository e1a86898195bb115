/*
 * Converts upload models between the API layer and the UI layer and passes every concrete
 * conversion to PhotoUploadMapper. Only photo uploads on the API side and image uploads on the UI
 * side are handled; null and any other type map to null.
 */
package com.miririx.ui.models.mappers.contributor

import app.MediaUploadItem
import com.miririx.api.contributor.models.PhotoUpload
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import com.miririx.api.contributor.models.MediaUpload as CoreMediaUpload

object MediaUploadMapper : com.miririx.ui.models.mappers.common.MediaUploadMapper() {
    @JvmStatic
    fun from(media: MediaUploadItem?): MediaUpload? {
        return when (media) {
            is PhotoUpload -> PhotoUploadMapper.from(media)
            else -> null
        }
    }

    fun CoreMediaUpload.toUiModel() = from(this)

    /**
     * Entries that map to null are dropped, so the result can be shorter than the input.
     */
    fun List<CoreMediaUpload>.toUiModels() = mapNotNull { it.toUiModel() }

    @JvmStatic
    fun from(media: MediaUpload?): CoreMediaUpload? {
        return when (media) {
            is ImageUpload -> PhotoUploadMapper.from(media)
            else -> null
        }
    }

    /**
     * inClass picks the direction. A null source gives null, and an unrecognised class turns every
     * element into null, which gives an empty list.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        return source?.mapNotNull {
            when (inClass) {
                CoreMediaUpload::class.java -> from(it as CoreMediaUpload)
                MediaUpload::class.java -> from(it as MediaUpload)
                else -> null
            } as? DestinationType
        }
    }
}
