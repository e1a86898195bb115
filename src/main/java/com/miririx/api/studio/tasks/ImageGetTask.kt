/*
 * Fetches a single image with a GET request. The URL combines the id with the language, view,
 * include, fields, search id, size and format from the ImageGetRequest that setParams stores. The
 * converter is built with Image alone.
 */
package com.miririx.api.studio.tasks

import app.AllOpen
import app.HttpMethod
import app.Image
import app.ImageGetRequest
import app.JsonApiTask
import app.ResultMeta
import app.StudioUrlBuilder
import o.gt6
import o.tu4
import o.y46

@AllOpen
open class ImageGetTask(tag: String) : JsonApiTask(
    tag,
    false,
    Image::class.java,
    ResultMeta::class.java
) {

    lateinit var imageGetRequest: ImageGetRequest

    override fun setParams(vararg params: Any?) {
        imageGetRequest = params[0] as ImageGetRequest
    }

    override val httpMethod: HttpMethod = HttpMethod.GET

    /**
     * The URL is rebuilt from imageGetRequest on each access, so it throws if setParams has not
     * run yet.
     */
    override val url: String
        get() = StudioUrlBuilder.imageUrl(
            imageGetRequest.id,
            imageGetRequest.language,
            imageGetRequest.view,
            imageGetRequest.include,
            imageGetRequest.fields,
            imageGetRequest.searchId,
            imageGetRequest.width,
            imageGetRequest.height,
            imageGetRequest.format
        )

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(objectMapper, Image::class.java)
    }
}
