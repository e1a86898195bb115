/*
 * Declares the Retrofit endpoints of the media upload service. One starts an S3 upload with a
 * request body, and the other sends a release as a multipart request.
 */
package app.core

import com.miririx.api.mediaupload.models.InitS3UploadRequest
import com.miririx.api.mediaupload.models.InitS3UploadResponse
import com.miririx.api.mediaupload.models.UploadCreateResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Media upload service on mediaUploadHost.
 */
interface MediaUploadApi {

    /**
     * The path is resolved against the base URL the Retrofit instance is built with.
     */
    @POST("s3/init")
    suspend fun initS3Upload(@Body request: InitS3UploadRequest): InitS3UploadResponse

    @Multipart
    @POST("releases")
    suspend fun createRelease(
        @Part file: MultipartBody.Part,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): UploadCreateResponse
}
