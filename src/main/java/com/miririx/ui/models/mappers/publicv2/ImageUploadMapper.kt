/*
 * Converts image uploads between the UI model and the public v2 API model, one at a time or as
 * lists. Shared media fields go through MediaUploadMapper.from, and metadata is converted
 * separately by ImageUploadMetadataMapper.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.ImageUpload
import com.miririx.api.publicv2.models.ImageUpload as ImageUploadPV2
import com.miririx.api.publicv2.models.ImageUploadMetadata as ImageUploadMetadataPV2

object ImageUploadMapper {

    // -- Public Methods

    fun ImageUpload.toApiModel(): ImageUploadPV2 {
        val apiModel = MediaUploadMapper.from(this, ImageUploadPV2())

        // A null UI metadata becomes an empty API metadata object, so the API model never carries
        // null metadata.
        apiModel.metadata = metadata?.let { with(ImageUploadMetadataMapper) { it.toApiModel() } }
            ?: ImageUploadMetadataPV2() // return an empty model if we don't have one

        return apiModel
    }

    fun List<ImageUpload>.toApiModels(): List<ImageUploadPV2> {
        return map { it.toApiModel() }
    }

    fun ImageUploadPV2.toUiModel(): ImageUpload {
        val uiModel = MediaUploadMapper.from(this, ImageUpload())

        uiModel.metadata = with(ImageUploadMetadataMapper) { metadata.toUiModel() }

        return uiModel
    }

    fun List<ImageUploadPV2>.toUiModels(): List<ImageUpload> {
        return map { it.toUiModel() }
    }

}
