/*
 * Runs a paged image search as a GET request built from an ImageSearch, a page and a page size,
 * and converts the results as Image.
 */
package com.miririx.api.studio.tasks

import app.AllOpen
import app.HttpMethod
import app.Image
import app.ImageSearch
import app.ImageSearchMeta
import app.JsonApiTask
import app.StudioUrlBuilder
import o.gt6
import o.tu4
import o.y46

@AllOpen
open class ImageSearchTask(
    tag: String
) : JsonApiTask(tag, true, Image::class.java, ImageSearchMeta::class.java) {
    lateinit var imageSearch: ImageSearch
    /**
     * Both stay 0 until setParams runs.
     */
    var page: Int = 0
    var pageSize: Int = 0

    /**
     * Three parameters are read in the order search, page, page size. Fewer throw
     * ArrayIndexOutOfBoundsException, and a null page or size throws on the cast to Int.
     */
    override fun setParams(vararg params: Any?) {
        imageSearch = params[0] as ImageSearch
        page = params[1] as Int
        pageSize = params[2] as Int
    }

    override val httpMethod: HttpMethod = HttpMethod.GET

    override val url: String
        get() = StudioUrlBuilder.imageSearchUrl(imageSearch, page, pageSize)

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(objectMapper, Image::class.java)
    }
}
