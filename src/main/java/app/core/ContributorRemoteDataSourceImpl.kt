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
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * ContributorRemoteDataSource on ContributorApi2. Each method is the compiled form of a suspend
 * call: it returns the result or the suspension marker and resumes continuation later.
 */
class ContributorRemoteDataSourceImpl(private val api: ContributorApi2) : ContributorRemoteDataSource {

    @Suppress("UNCHECKED_CAST")
    private fun <T> call(continuation: Continuation<*>, block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

    override fun createUserAddress(request: UserAddressCreateRequest, continuation: Continuation<*>) =
        call(continuation) { api.createUserAddress(request) }

    override fun deleteMediaMulti(request: MediaMultiDeleteRequest, continuation: Continuation<*>) =
        call(continuation) { api.deleteMediaBulk(request) }

    override fun getAccountInfo(continuation: Continuation<*>): Any =
        throw UnsupportedOperationException("the contributor API has no account info endpoint")

    override fun getUserDetails(request: UserDetailsRequest, continuation: Continuation<*>) =
        call(continuation) { api.getCurrentUser(request.toQueryMap()) }

    override fun getUserSettings(continuation: Continuation<*>): Any =
        throw UnsupportedOperationException("the contributor API has no user settings endpoint")

    override fun listEarnings(first: Int, second: Int, value: Long, continuation: Continuation<*>): Any =
        throw UnsupportedOperationException("the contributor API has no earnings list endpoint")

    override fun listMediaReviews(request: MediaReviewListRequest, continuation: Continuation<*>) =
        call(continuation) { api.getMediaReviews(request.toQueryMap()) }

    override fun listMediaUploads(request: MediaUploadListRequest, continuation: Continuation<*>) =
        call(continuation) { api.getMediaUploads(request.toQueryMap()) }

    override fun listReleases(request: ReleaseListRequest, continuation: Continuation<*>) =
        call(continuation) { api.getReleases(request.toQueryMap()) }

    override fun listRejectionReasons(request: RejectionReasonListRequest, continuation: Continuation<*>) =
        call(continuation) { api.getRejectionReasons(request.language, request.id.toTypedArray()) }

    override fun updateMediaMulti(request: MediaMultiUpdateRequest, continuation: Continuation<*>) =
        call(continuation) { api.updateMediaBulk(request) }

    override fun updateRelease(request: ReleaseUpdateRequest, continuation: Continuation<*>) =
        call(continuation) { api.updateRelease(request.id, request) }

    override fun verifySubmitData(request: VerifySubmitDataRequest, continuation: Continuation<*>) =
        call(continuation) { api.validateMedia(request) }
}
