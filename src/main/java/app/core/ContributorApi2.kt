/*
 * Declares the contributor service endpoints for Retrofit, which builds the implementation and
 * turns each suspend call into one HTTP request whose JSON body is converted to the returned
 * model. Query maps carry filters and paging supplied by callers, path values fill the templated
 * segments, and request objects are sent as the body. Because the functions return bodies
 * directly, a non-2xx response surfaces as a thrown exception rather than a value, so callers need
 * to catch it.
 */
package app.core

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.models.MediaMultiDeleteRequest
import com.miririx.api.contributor.models.MediaMultiDeleteResponse
import com.miririx.api.contributor.models.MediaReviewListResponse
import com.miririx.api.contributor.models.MediaSummary
import com.miririx.api.contributor.models.MediaUploadMetadataListResponse
import com.miririx.api.contributor.models.RejectionReasonListResponse
import com.miririx.api.contributor.models.Release
import com.miririx.api.contributor.models.ReleaseListResponse
import com.miririx.api.contributor.models.ReleaseUpdateRequest
import com.miririx.api.contributor.models.UserAddressCreateRequest
import com.miririx.api.contributor.models.UserAddressCreateResponse
import com.miririx.api.contributor.models.UserDetailsResponse
import com.miririx.api.contributor.models.request.MediaMultiUpdateRequest
import com.miririx.api.contributor.models.request.VerifySubmitDataRequest
import com.miririx.api.contributor.models.response.MediaMultiUpdateResponse
import com.miririx.api.contributor.models.response.VerifySubmitDataResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit API of the contributor service, with suspend signatures for Kotlin coroutines.
 */
@Instrumented
interface ContributorApi2 {

    /**
     * Takes a HashMap where the others take Map; each entry becomes one query parameter.
     */
    @GET("users/current")
    suspend fun getCurrentUser(@QueryMap queryMap: HashMap<String, String>): UserDetailsResponse

    @GET("media/releases")
    suspend fun getReleases(@QueryMap queryMap: Map<String, String>): ReleaseListResponse

    @GET("summary/media")
    suspend fun getMediaSummary(): MediaSummary

    @GET("media/review")
    suspend fun getMediaReviews(@QueryMap queryMap: Map<String, String>): MediaReviewListResponse

    /**
     * releaseId is inserted into the path and URL-encoded by Retrofit; only the fields in the
     * request body are sent in the PATCH.
     */
    @PATCH("media/releases/{releaseId}")
    suspend fun updateRelease(
        @Path("releaseId") releaseId: String,
        @Body content: ReleaseUpdateRequest
    ): Release

    @GET("media/review/meta/reasons/{languageCode}")
    suspend fun getRejectionReasons(
        @Path("languageCode") languageCode: String,
        @Query("id") rejectReasons: Array<String>
    ): RejectionReasonListResponse

    @GET("media")
    suspend fun getMediaUploads(@QueryMap queryMap: Map<String, String>): MediaUploadMetadataListResponse

    @POST("users/current/address")
    suspend fun createUserAddress(@Body request: UserAddressCreateRequest): UserAddressCreateResponse

    /**
     * Sends the submit data for validation and returns the server's verdict without changing the
     * media.
     */
    @POST("validate/media")
    suspend fun validateMedia(@Body request : VerifySubmitDataRequest) : VerifySubmitDataResponse

    /**
     * Bulk changes go as POST with a body listing the media, so one call covers many items.
     */
    @POST("media/bulk/update")
    suspend fun updateMediaBulk(@Body request: MediaMultiUpdateRequest): MediaMultiUpdateResponse

    @POST("media/bulk/delete")
    suspend fun deleteMediaBulk(
        @Body request: MediaMultiDeleteRequest
    ): MediaMultiDeleteResponse
}
