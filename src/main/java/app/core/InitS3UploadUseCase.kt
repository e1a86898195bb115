/*
 * Each call sends exactly one init request; requestUpload is just another name for initUpload.
 */
package app.core

import com.miririx.api.mediaupload.models.InitS3UploadRequest
import com.miririx.api.mediaupload.models.InitS3UploadResponse

/** Asks the media-upload back end for an S3 upload slot and its session credentials. */
class InitS3UploadUseCase(private val mediaUploadApi: MediaUploadApi) {
    /**
     * The request carries the name of the media type's enum constant in lower case.
     */
    suspend fun initUpload(mediaType: MediaType2): InitS3UploadResponse =
        mediaUploadApi.initS3Upload(InitS3UploadRequest(mediaType.name.lowercase()))

    suspend fun requestUpload(mediaType: MediaType2) = initUpload(mediaType)
}
