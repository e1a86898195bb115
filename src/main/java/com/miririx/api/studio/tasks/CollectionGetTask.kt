/*
 * Fetches a media collection with a GET request whose URL is built from the CollectionGetRequest
 * that setParams stores. For user generated content, parseObject hands the stream to
 * parseObjectCustom instead of the inherited parser. That method reads the body as text, replaces
 * an empty media-item data array with null, converts the result itself and wraps the collection
 * and its meta in a JsonApiResponse.
 */
package com.miririx.api.studio.tasks

import app.AllOpen
import app.CollectionGetRequest
import app.HttpMethod
import app.Image
import app.JsonApiTask
import app.MediaCollection
import app.ResponseMeta
import app.StudioUrlBuilder
import app.Video
import app.readText
import com.miririx.api.common.models.JsonApiResponse
import java.io.InputStream
import o.gt6
import o.tu4
import o.y46

@AllOpen
open class CollectionGetTask(tag: String) : JsonApiTask(
    tag,
    false,
    MediaCollection::class.java,
    ResponseMeta::class.java
) {
    lateinit var request: CollectionGetRequest

    companion object {
        /**
         * The replacement matches exact text only, so whitespace inside the media-item fragment of
         * the body leaves it unchanged.
         */
        private const val PRE_UGC_JSON_API_RESPONSE = "\"media-item\":{\"data\":[]}"
        private const val POST_UGC_JSON_API_RESPONSE = "\"media-item\":{\"data\":null}"
    }

    override fun setParams(vararg params: Any?) {
        setRequestFromArray(*(params as Array<CollectionGetRequest>))
    }

    override val httpMethod: HttpMethod = HttpMethod.GET

    override val url: String
        get() = StudioUrlBuilder.collectionUrl(
            request.collectionId,
            request.page,
            request.perPage,
            request.sort,
            request.language,
            request.fields,
            request.include,
            request.view,
            request.mediaType,
            request.isUserGeneratedContent,
            request.assetHint,
            request.embed,
            request.contributorId,
            request.categoryId,
            request.keyword,
            request.orientation,
            request.color,
            request.safe,
            request.region
        )

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(objectMapper, MediaCollection::class.java, Image::class.java, Video::class.java)
    }

    /**
     * This check reads request, so setParams must have run first.
     */
    override fun parseObject(inputStream: InputStream): Any {
        return if (request.isUserGeneratedContent) {
            parseObjectCustom(inputStream)
        } else super.parseObject(inputStream)
    }

    fun setRequestFromArray(vararg params: CollectionGetRequest) {
        this.request = params[0]
    }

    /**
     * Replaces an empty media-item data array with null
     * before the document is parsed.
     */
    fun parseObjectCustom(inputStream: InputStream): Any {
        // A new mapper and converter are built from createObjectMapper and createConverter on each
        // call, so overrides of either also apply here.
        val objectMapper = this.createConverter(this.createObjectMapper())

        return try {
            // The whole body is read into memory first, because the text replacement needs the
            // complete document.
            val response = inputStream.readText().replace(
                PRE_UGC_JSON_API_RESPONSE,
                POST_UGC_JSON_API_RESPONSE
            )

            val documentContainer = objectMapper.y(
                response.toByteArray(),
                this.dataClass()
            )

            // If the data is not a MediaCollection, this cast throws ClassCastException, which
            // reaches the catch below.
            val document = documentContainer.a() as MediaCollection
            val meta = documentContainer.d(this.metaClass())

            JsonApiResponse(document, meta)
        } catch (throwable: Throwable) {
            // Any failure, including a failed cast, returns an empty JsonApiResponse only when
            // both dataClass() and metaClass() are Void. Otherwise the failure is rethrown.
            when {
                (this.dataClass() == Void::class.java && this.metaClass() == Void::class.java) -> JsonApiResponse<Any, Any>(null, null)
                else -> throw throwable
            }
        }
    }
}
