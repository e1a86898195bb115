/*
 * Copies a video upload in both directions between the common API model and the UI model. Each
 * direction builds an empty target and assigns the same twelve fields one by one. Metadata and
 * uploadState go through the shared upload mappers, and every other field is copied as it is, so
 * converting to the UI model and back keeps the plain fields intact.
 */
package com.miririx.ui.models.mappers.contributor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.VideoUpload
import com.miririx.ui.models.VideoUploadMetadata
import com.miririx.ui.models.mappers.common.MediaUploadMetadataMapper
import com.miririx.ui.models.mappers.common.MediaUploadProgressMapper

@Instrumented
object VideoUploadMapper {

    fun VideoUpload.toUiModel(): com.miririx.ui.models.VideoUpload {
        // Any field added to either model must be copied here and in toApiModel. Otherwise it
        // stays at its default after conversion.
        val videoUpload = com.miririx.ui.models.VideoUpload()
        videoUpload.metadata = MediaUploadMetadataMapper.toUiModel(this.metadata)
        videoUpload.accountId = this@toUiModel.accountId
        videoUpload.displayFileName = this@toUiModel.displayFileName
        videoUpload.isCancelled = this@toUiModel.isCancelled
        videoUpload.length = this@toUiModel.length
        videoUpload.localFileName = this@toUiModel.localFileName
        videoUpload.localId = this@toUiModel.localId
        videoUpload.localSourceFileName = this@toUiModel.localSourceFileName
        videoUpload.localThumbFileName = this@toUiModel.localThumbFileName
        videoUpload.uploadError = this@toUiModel.uploadError
        videoUpload.uploadPercentage = this@toUiModel.uploadPercentage
        // The state enum differs between the layers, so it is converted, and it must stay
        // symmetric with toCommonEnum for a round trip to return the same state.
        videoUpload.uploadState = MediaUploadProgressMapper.toUiEnum(this@toUiModel.uploadState)
        videoUpload.uploadUrl = this@toUiModel.uploadUrl

        return videoUpload
    }

    fun com.miririx.ui.models.VideoUpload.toApiModel(): VideoUpload {
        val videoUpload = VideoUpload()
        // The metadata must be a non-null VideoUploadMetadata, because the cast throws for null or
        // for any other metadata subtype.
        videoUpload.metadata = MediaUploadMetadataMapper.toApiModel(this.metadata as VideoUploadMetadata)
        videoUpload.accountId = this@toApiModel.accountId
        videoUpload.displayFileName = this@toApiModel.displayFileName
        videoUpload.isCancelled = this@toApiModel.isCancelled
        videoUpload.length = this@toApiModel.length
        videoUpload.localFileName = this@toApiModel.localFileName
        videoUpload.localId = this@toApiModel.localId
        videoUpload.localSourceFileName = this@toApiModel.localSourceFileName
        videoUpload.localThumbFileName = this@toApiModel.localThumbFileName
        videoUpload.uploadError = this@toApiModel.uploadError
        videoUpload.uploadPercentage = this@toApiModel.uploadPercentage
        // This reverses the state conversion done by toUiEnum in toUiModel.
        videoUpload.uploadState = MediaUploadProgressMapper.toCommonEnum(this@toApiModel.uploadState)
        videoUpload.uploadUrl = this@toApiModel.uploadUrl

        return videoUpload
    }
}
