/*
 * Lists director's choices with a GET request whose URL is built from the paging, sort, filter and
 * view fields of the ContentDirectorsChoicesListRequest that setParams stores. The converter is
 * built from the object mapper with DirectorsChoice along with MediaCollection, CollectionItem,
 * Image and Video.
 */
package com.miririx.api.studio.tasks

import app.AllOpen
import app.CollectionItem
import app.ContentDirectorsChoicesListRequest
import app.DirectorsChoice
import app.HttpMethod
import app.Image
import app.JsonApiTask
import app.MediaCollection
import app.ResultMeta
import app.StudioUrlBuilder
import app.Video
import o.gt6
import o.tu4
import o.y46

@AllOpen
open class ContentDirectorsChoicesListTask(tag: String) : JsonApiTask(
    tag,
    true,
    DirectorsChoice::class.java,
    ResultMeta::class.java
) {
    /**
     * This is set only through setRequestFromArray. Reading url before that throws, because the
     * field is lateinit.
     */
    lateinit var request: ContentDirectorsChoicesListRequest

    override fun setParams(vararg params: Any?) {
        setRequestFromArray(*(params as Array<ContentDirectorsChoicesListRequest>))
    }

    override val httpMethod: HttpMethod = HttpMethod.GET

    /**
     * The URL is evaluated on each read, so changes to request after setParams show up in the next
     * URL.
     */
    override val url: String
        get() = StudioUrlBuilder.contentDirectorsChoicesUrl(
            request.page,
            request.perPage,
            request.sort,
            request.language,
            request.fields,
            request.include,
            request.mediaType,
            request.category,
            request.region,
            request.keyword,
            request.view,
            request.safe
        )

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            DirectorsChoice::class.java,
            MediaCollection::class.java,
            CollectionItem::class.java,
            Image::class.java,
            Video::class.java
        )
    }

    /**
     * Only the first request is kept. An empty call throws ArrayIndexOutOfBoundsException.
     */
    fun setRequestFromArray(vararg params: ContentDirectorsChoicesListRequest) {
        this.request = params[0]
    }
}
