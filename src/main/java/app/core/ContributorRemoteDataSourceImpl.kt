/*
 * Implements the remote data source by forwarding each request to ContributorApi2 and returning
 * its result untyped. List requests are turned into query maps, while create, delete, update and
 * verify requests are sent as they are. Three operations have no contributor endpoint and always
 * throw UnsupportedOperationException, so callers cannot rely on them here.
 */
package app.core

import com.miririx.api.contributor.models.MediaMultiDeleteRequest
import com.miririx.api.contributor.models.MediaReviewListRequest
import com.miririx.api.contributor.models.MediaUploadListRequest
import com.miririx.api.contributor.models.RejectionReasonListRequest
import com.miririx.api.contributor.models.ReleaseListRequest
import com.miririx.api.contributor.models.ReleaseUpdateRequest
import com.miririx.api.contributor.models.UserAddressCreateRequest
import com.miririx.api.contributor.models.UserDetailsRequest
import com.miririx.api.contributor.models.request.MediaMultiUpdateRequest
import com.miririx.api.contributor.models.request.VerifySubmitDataRequest

/**
 * ContributorRemoteDataSource on ContributorApi2.
 */
class ContributorRemoteDataSourceImpl(private val api: ContributorApi2) : ContributorRemoteDataSource {

    override suspend fun createUserAddress(request: UserAddressCreateRequest): Any? =
        api.createUserAddress(request)

    override suspend fun deleteMediaMulti(request: MediaMultiDeleteRequest): Any? =
        api.deleteMediaBulk(request)

    override suspend fun getAccountInfo(): Any? =
        throw UnsupportedOperationException("the contributor API has no account info endpoint")

    /**
     * User details use the query-map form and go to the current-user call.
     */
    override suspend fun getUserDetails(request: UserDetailsRequest): Any? =
        api.getCurrentUser(request.toQueryMap())

    override suspend fun getUserSettings(): Any? =
        throw UnsupportedOperationException("the contributor API has no user settings endpoint")

    /**
     * All three arguments are ignored, and the call always throws.
     */
    override suspend fun listEarnings(first: Int, second: Int, value: Long): Any? =
        throw UnsupportedOperationException("the contributor API has no earnings list endpoint")

    override suspend fun listMediaReviews(request: MediaReviewListRequest): Any? =
        api.getMediaReviews(request.toQueryMap())

    override suspend fun listMediaUploads(request: MediaUploadListRequest): Any? =
        api.getMediaUploads(request.toQueryMap())

    override suspend fun listReleases(request: ReleaseListRequest): Any? =
        api.getReleases(request.toQueryMap())

    /**
     * Rejection reasons take the language and the ids, copied to an array, as separate arguments.
     */
    override suspend fun listRejectionReasons(request: RejectionReasonListRequest): Any? =
        api.getRejectionReasons(request.language, request.id.toTypedArray())

    override suspend fun updateMediaMulti(request: MediaMultiUpdateRequest): Any? =
        api.updateMediaBulk(request)

    /**
     * The release id is passed separately, alongside the full request.
     */
    override suspend fun updateRelease(request: ReleaseUpdateRequest): Any? =
        api.updateRelease(request.id, request)

    override suspend fun verifySubmitData(request: VerifySubmitDataRequest): Any? =
        api.validateMedia(request)
}
