/*
 * Fetches the content eligibility of one media item with a GET request whose URL takes the media
 * id and type from the stored ContentEligibilityGetRequest. The converter gets ContentEligibility
 * along with EligibilityDetail and EligibilityRule.
 */
package com.miririx.api.studio.tasks

import app.AllOpen
import app.ContentEligibility
import app.ContentEligibilityGetRequest
import app.EligibilityDetail
import app.EligibilityRule
import app.HttpMethod
import app.JsonApiTask
import app.StudioUrlBuilder
import o.gt6
import o.tu4
import o.y46

/**
 * The fourth constructor argument here is Void, where other tasks pass a meta class such as
 * ResultMeta.
 */
@AllOpen
open class ContentEligibilityGetTask(tag: String) : JsonApiTask(
    tag,
    false,
    ContentEligibility::class.java,
    Void::class.java
) {

    lateinit var request: ContentEligibilityGetRequest

    override fun setParams(vararg params: Any?) {
        setRequestFromArray(*(params as Array<ContentEligibilityGetRequest>))
    }

    override val httpMethod: HttpMethod = HttpMethod.GET

    override val url: String
        get() = StudioUrlBuilder.contentEligibilityUrl(request.mediaId, request.mediaType)

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            ContentEligibility::class.java,
            EligibilityDetail::class.java,
            EligibilityRule::class.java
        )
    }

    /**
     * Only the first request is kept, and any extra ones are ignored.
     */
    fun setRequestFromArray(vararg params: ContentEligibilityGetRequest) {
        this.request = params[0]
    }

}
