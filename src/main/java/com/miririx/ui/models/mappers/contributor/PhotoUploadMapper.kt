/*
 * Converts single photo uploads between the API type and the UI type, and converts lists of them
 * in either direction. Each single conversion copies the shared upload fields into a fresh target
 * object through MediaUploadMapper. Metadata is then converted separately through
 * MediaUploadMetadataMapper, which also rewrites the id prefix.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.PhotoUpload
import com.miririx.ui.models.ImageUpload

object PhotoUploadMapper {
    @JvmStatic
    fun from(image: ImageUpload?): PhotoUpload? {
        image ?: return null
        return MediaUploadMapper.from(image, PhotoUpload()).apply {
            metadata = MediaUploadMetadataMapper.from(image.metadata)
        }
    }

    @JvmStatic
    fun from(image: PhotoUpload?): ImageUpload? {
        image ?: return null
        return MediaUploadMapper.from(image, ImageUpload()).apply {
            metadata = MediaUploadMetadataMapper.from(image.metadata)
        }
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        // inClass picks the direction. Elements that convert to null are dropped, and an
        // unrecognised class yields an empty list.
        return source?.mapNotNull {
            when (inClass) {
                PhotoUpload::class.java -> from(it as PhotoUpload)
                ImageUpload::class.java -> from(it as ImageUpload)
                else -> null
            } as? DestinationType
        }
    }
}
