/*
 * Declares the remote calls that start an S3 upload and send a release, with progress reported
 * through a MutableStateFlow. upload is a typed wrapper over uploadRelease.
 */
package app.core

import com.miririx.api.mediaupload.models.InitS3UploadRequest
import com.miririx.api.mediaupload.models.ReleaseCreateRequest
import com.miririx.api.mediaupload.models.UploadCreateResponse
import kotlinx.coroutines.flow.MutableStateFlow

interface MediaUploadsRemoteDataSource {
    suspend fun initS3Upload(request: InitS3UploadRequest): Any?

    suspend fun uploadRelease(request: ReleaseCreateRequest, progressFlow: MutableStateFlow<Float>): Any?

    suspend fun upload(request: ReleaseCreateRequest, progressFlow: MutableStateFlow<Float>): UploadCreateResponse =
        uploadRelease(request, progressFlow) as UploadCreateResponse
}
