/*
 * Fetches one video by GET. execute casts the first argument to VideoGetRequest, and buildPath
 * passes eleven of its fields, in order, to ApiPaths.videoPath. createConverter builds a gt6 over
 * Video, with ResponseMeta as the meta class. compute sleeps before it calls the base compute.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.OpenClass
import app.ResponseMeta
import app.Video
import app.VideoGetRequest
import com.miririx.api.common.models.JsonApiResponse
import o.gt6
import o.tu4
import o.y46

@OpenClass
open class VideoGetTask(tag: String) : ApiTask<Any, JsonApiResponse<*>>(
    tag,
    false,
    Video::class.java,
    ResponseMeta::class.java
) {
    private lateinit var videoGetRequest: VideoGetRequest
    override fun execute(vararg params: Any) {
        // The parameter type is Any, so a wrong argument type is only caught here, as a
        // ClassCastException.
        setRequest(params[0] as VideoGetRequest)
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        return ApiPaths.videoPath(getRequest().videoId, getRequest().language, getRequest().view, getRequest().searchId, getRequest().includeContributor, getRequest().includeKeywords, getRequest().includeCategories, getRequest().includeModelReleases, getRequest().includePreviews, getRequest().includeSimilar, getRequest().includeCollections)
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            Video::class.java
        )
    }

    open fun getRequest(): VideoGetRequest {
        return videoGetRequest
    }

    open fun setRequest(_arg: VideoGetRequest) {
        this.videoGetRequest = _arg
    }

    // Waits briefly before running the request
    override fun compute(): JsonApiResponse<*> {
        // The 300 ms sleep blocks whichever thread calls compute, and an interrupt during it
        // throws InterruptedException before super.compute runs.
        Thread.sleep(300L)
        return super.compute()
    }
}
