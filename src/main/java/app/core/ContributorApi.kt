/*
 * Retrofit interface for the contributor endpoints: media listings, earnings, payee info,
 * collections, permissions, categories, upload metadata, file URLs, and submit and resubmit
 * requests. Every method except getImageSuggestions carries @Authenticated. Most methods are
 * suspend functions that return the decoded body directly, so a non-2xx reply surfaces as an
 * exception. The two upload-metadata calls return Response, so callers must check the status
 * themselves. The three file methods are not suspend functions; they return Call<Url>, which the
 * caller has to execute or enqueue.
 */
package app.core

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.ImageUploadMetadata
import com.miririx.api.common.models.VideoUploadMetadata
import com.miririx.api.contributor.models.UserPermissions
import com.miririx.api.publicv2.models.CollectionListResponse
import com.miririx.api.publicv2.models.ContributorAggregateEarnings
import com.miririx.api.publicv2.models.ContributorEarningsSummary
import com.miririx.api.publicv2.models.ContributorMediaEarnings
import com.miririx.api.publicv2.models.ImageSuggestionListResponse
import com.miririx.api.publicv2.models.ImageUploadMetadataSuggestionsResponse
import com.miririx.api.publicv2.models.MediaUploadSubmitResponse
import com.miririx.api.publicv2.models.Url
import com.miririx.api.publicv2.models.request.IdListRequest
import com.miririx.api.publicv2.models.request.ResubmitRequest
import com.miririx.api.publicv2.models.response.CollectionItemListResponse
import com.miririx.api.publicv2.models.response.ImageCategoryListResponse
import com.miririx.api.publicv2.models.response.ImageListResponse
import com.miririx.api.publicv2.models.response.PayeesCurrentResponse
import com.miririx.api.publicv2.models.response.ResubmitResponse
import com.miririx.api.publicv2.models.response.VideoCategoryListResponse
import com.miririx.api.publicv2.models.response.VideoListResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

@Instrumented
interface ContributorApi {

    @Authenticated
    @GET("v2/contributor/images")
    suspend fun getContributorImages(
        @QueryMap queryMap: Map<String, String>
    ): ImageListResponse

    @Authenticated
    @GET("v2/contributor/videos")
    suspend fun getVideos(
        @QueryMap queryMap: Map<String, String>
    ): VideoListResponse

    @Authenticated
    @GET("v2/contributor/earnings/aggregate")
    suspend fun getAggregateEarnings(
        @QueryMap queryMap: Map<String, String>
    ): ContributorAggregateEarnings

    @Authenticated
    @GET("v2/contributor/earnings/summary")
    suspend fun getEarningsSummary(): ContributorEarningsSummary

    /**
     * The path targets video earnings, while getImageMediaEarnings below targets the image path
     * with the same response type.
     */
    @Authenticated
    @GET("v2/contributor/videos/{mediaId}/earnings")
    suspend fun getMediaEarnings(@Path("mediaId") mediaId: String)
            : ContributorMediaEarnings

    @Authenticated
    @GET("v2/contributor/images/{mediaId}/earnings")
    suspend fun getImageMediaEarnings(@Path("mediaId") mediaId: String)
            : ContributorMediaEarnings

    @Authenticated
    @GET("v2/contributor/payee-info")
    suspend fun getPayeeInfo(): PayeesCurrentResponse

    /**
     * A null sortBy or fields is left out of the query string rather than sent empty.
     */
    @Authenticated
    @GET("v2/contributors/{contributorId}/collections")
    suspend fun getContributorCollections(
        @Path("contributorId") contributorId: String,
        @Query("sort") sortBy: String?,
        @Query("fields") fields: String?,
    ): CollectionListResponse

    /**
     * Page and perPage are always sent. sortBy is omitted when null.
     */
    @Authenticated
    @GET("v2/contributors/{contributorId}/collections/{collectionId}/items")
    suspend fun getCollectionItems(
        @Path("contributorId") contributorId: String,
        @Path("collectionId") collectionId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort") sortBy: String?,
    ): CollectionItemListResponse

    @Authenticated
    @GET("v2/contributor/permissions")
    suspend fun getPermissions(): UserPermissions

    @GET("v2/images/search/suggestions")
    suspend fun getImageSuggestions(
        @QueryMap queryMap: HashMap<String, String>
    ): ImageSuggestionListResponse

    @Authenticated
    @GET("v2/images/categories")
    suspend fun getImageCategories() : ImageCategoryListResponse

    @Authenticated
    @GET("v2/videos/categories")
    suspend fun getVideoCategories() : VideoCategoryListResponse

    /**
     * Because the result is a Response, an error status does not throw; body() is null and the
     * error is read from the response.
     */
    @Authenticated
    @GET("v2/contributor/images/uploads/{uploadId}")
    suspend fun getImageUploadMetadata(
        @Path("uploadId") uploadId: String,
    ): Response<ImageUploadMetadata>

    @Authenticated
    @GET("v2/contributor/videos/uploads/{uploadId}")
    suspend fun getVideoUploadMetadata(
        @Path("uploadId") uploadId: String,
    ): Response<VideoUploadMetadata>

    @Authenticated
    @GET("v2/contributor/images/uploads/{uploadId}/metadata/suggestions")
    suspend fun getImageUploadSuggestions(
        @Path("uploadId") uploadId: String,
        @QueryMap queryMap: Map<String, String>
    ): ImageUploadMetadataSuggestionsResponse

    /**
     * The size name is placed before the .jpg suffix, so "medium" requests files/medium.jpg for
     * that upload.
     */
    @Authenticated
    @GET("v2/contributor/images/uploads/{uploadId}/files/{imageSizeName}.jpg")
    fun getUploadImageFile(
        @Path("uploadId") uploadId: String,
        @Path("imageSizeName") imageSizeName: String
    ): Call<Url>

    @Authenticated
    @GET("v2/contributor/images/{imageId}/files/{imageSizeName}.jpg")
    fun getImageFile(
        @Path("imageId") imageId: String,
        @Path("imageSizeName") imageSizeName: String
    ): Call<Url>


    @Authenticated
    @GET("v2/contributor/releases/{releaseId}/files/{imageSizeName}.jpg")
    fun getReleaseFile(
        @Path("releaseId") releaseId: String,
        @Path("imageSizeName") imageSizeName: String
    ): Call<Url>

    /**
     * The id list is sent as the JSON request body through the configured converter; submitVideos
     * posts the same body type to the video path.
     */
    @Authenticated
    @POST("v2/contributor/images/submit")
    suspend fun submitImages(
        @Body idListRequest: IdListRequest
    ): MediaUploadSubmitResponse

    @Authenticated
    @POST("v2/contributor/videos/submit")
    suspend fun submitVideos(
        @Body idListRequest: IdListRequest
    ): MediaUploadSubmitResponse

    /**
     * Unlike the submit calls, this one uses a shared media path and its own request and response
     * types.
     */
    @Authenticated
    @POST("v2/contributor/media/resubmit")
    suspend fun resubmitMedia(
        @Body request: ResubmitRequest
    ): ResubmitResponse
}
