/*
 * Converts a single image file asset between the API details model and the UI size-details model.
 * It also maps lists of either type by dispatching on a class token. Toward the UI, missing
 * numbers become -1 and the format and size enums are found by name lookup; toward the API, the
 * format name is lowercased.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.ApiPhotoSizeType
import com.miririx.api.contributor.models.PhotoAssetDetails
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.models.ImageSizeDetails

object PhotoAssetDetailsMapper {

    @JvmStatic
    fun from (source: PhotoAssetDetails?): ImageSizeDetails? {
        // A null height, width, size in bytes or dpi becomes -1. The format is the first
        // ImageFileTypeEnum whose name equals the API format, ignoring case. The size is the first
        // ApiPhotoSizeType whose name matches the display name, ignoring case; a null display name
        // is compared as an empty string, and no match gives a null size.
        return source?.let { assetDetails ->
            ImageSizeDetails(
                height = assetDetails.height ?: -1,
                width = assetDetails.width ?: -1,
                fileSize = assetDetails.sizeInBytes ?: -1,
                displayName = assetDetails.displayName,
                dpi = assetDetails.dpi ?: -1,
                format = ImageFileTypeEnum.values().find { it.getName().equals(assetDetails.format, ignoreCase = true) },
                size = PhotoSizeTypeEnumMapper.from(ApiPhotoSizeType.values().firstOrNull { it.getName().equals(assetDetails.displayName ?: "", ignoreCase = true) })
            )
        }
    }

    @JvmStatic
    fun from (source: ImageSizeDetails?): PhotoAssetDetails? {
        return source?.let {
            // The UI values are copied back as they are, so a -1 stays -1. The centimetre, inch,
            // human-readable and name fields are left null.
            PhotoAssetDetails(
                displayName = it.displayName,
                dpi = it.dpi,
                format = it.format?.getName()?.lowercase(),
                height = it.height,
                heightCm = null,
                heightIn = null,
                humanReadableSize = null,
                name = null,
                sizeInBytes = it.fileSize,
                width = it.width,
                widthCm = null,
                widthIn = null
            )
        }
    }

    /**
     * inClass picks the overload to apply to each element, and elements of any other class give
     * null and are dropped. A list of three ImageSizeDetails therefore yields up to three
     * PhotoAssetDetails. The result is cast to DestinationType without a check.
     */
    @JvmStatic
    fun<SourceType, DestinationType> from(source: List<SourceType>?, inClass : Class<SourceType>): List<DestinationType>? =
        source?.mapNotNull { element ->
            when (inClass) {
                ImageSizeDetails::class.java -> from(element as ImageSizeDetails)
                PhotoAssetDetails::class.java -> from(element as PhotoAssetDetails)
                else -> null
            }?.let {
                @Suppress("UNCHECKED_CAST")
                it as DestinationType
            }
        }
}
