/*
 * Plugs image uploads into the common media upload mapper: each override checks the runtime type
 * or the given class and hands off to ImageUploadMapper. The single-item overrides return null for
 * other types, and the list version picks the direction from inClass rather than from the
 * elements.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import o.kw3
import com.miririx.api.publicv2.models.ImageUpload as ImageUploadPV2

object MediaUploadMapper : com.miririx.ui.models.mappers.common.MediaUploadMapper() {

    // -- Public Methods

    override fun from(source: kw3): MediaUpload? {
        return when (source) {
            is ImageUploadPV2 -> with(ImageUploadMapper) { source.toUiModel() }
            else -> null
        }
    }

    override fun from(source: MediaUpload): kw3? {
        return when (source) {
            is ImageUpload -> with(ImageUploadMapper) { source.toApiModel() }
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        return when (source) {
            null -> null
            else -> source.mapNotNullTo(arrayListOf()) {
                when {
                    inClass == ImageUpload::class.java -> with(ImageUploadMapper) { (it as ImageUpload).toApiModel() } as DestinationType?

                    inClass == ImageUploadPV2::class.java -> with(ImageUploadMapper) { (it as ImageUploadPV2).toUiModel() } as DestinationType?

                    else -> null
                }
            }
        }
    }

}
