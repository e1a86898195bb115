package app.core

import com.miririx.api.publicv2.models.request.ContributorImagesRequest
import com.miririx.api.publicv2.models.response.ImageListResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The contributor's approved images, a page at a time, from the public API. */
class ImagesListRepository(private val contributorApi: ContributorApi) : ImagesListUseCase {
    @Suppress("UNCHECKED_CAST")
    override fun fetchContributorImages(request: ContributorImagesRequest, continuation: Continuation<*>): Any? =
        (suspend { contributorApi.getContributorImages(request.toQueryMap()) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<ImageListResponse>)
}

suspend fun ImagesListUseCase.fetchImages(request: ContributorImagesRequest): ImageListResponse =
    suspendCoroutineUninterceptedOrReturn { fetchContributorImages(request, it) }

suspend fun ImagesListUseCase.getImages(request: ContributorImagesRequest): ImageListResponse = fetchImages(request)
