/*
 * Fetches a CMS entry with a GET request whose URL is built from the fields of the
 * CmsEntryGetRequest that setParams stores. The inherited object mapper is given five component
 * classes, each with its ComponentType name. The converter is then built from that mapper with
 * CmsEntry and Image.
 */
package com.miririx.api.studio.tasks

import app.AllOpen
import app.Carousel
import app.CmsEntry
import app.CmsEntryGetRequest
import app.ComponentType
import app.FeaturedCollection
import app.FeaturedCollectionCard
import app.FetchComponentsContainer
import app.HttpMethod
import app.Image
import app.ImageLinks
import app.JsonApiTask
import app.ResponseMeta
import app.StudioUrlBuilder
import o.gt6
import o.tu4
import o.vk4
import o.y46

@AllOpen
open class CmsEntryGetTask(tag: String) : JsonApiTask(
    tag,
    false,
    CmsEntry::class.java,
    ResponseMeta::class.java
) {

    /**
     * setParams must run before url is read, or the lateinit access throws.
     */
    lateinit var request: CmsEntryGetRequest

    override val httpMethod: HttpMethod = HttpMethod.GET

    override fun setParams(vararg params: Any?) {
        // Only the first parameter is used. An empty call throws ArrayIndexOutOfBoundsException,
        // and a wrong type throws ClassCastException.
        this.request = params[0] as CmsEntryGetRequest
    }

    override val url: String
        get() = StudioUrlBuilder.cmsEntryUrl(request.id, request.contentType, request.locale, request.include, request.fields, request.page, request.perPage, request.sort, request.filter, request.preview)

    override fun createObjectMapper(): tu4 {
        return super.createObjectMapper().apply {
            // Each class is passed together with the name of its matching ComponentType.
            this.S(
                vk4(Carousel::class.java, ComponentType.CAROUSEL.getName()),
                vk4(FetchComponentsContainer::class.java, ComponentType.FETCH_COMPONENTS_CONTAINER.getName()),
                vk4(FeaturedCollection::class.java, ComponentType.FEATURED_COLLECTION.getName()),
                vk4(FeaturedCollectionCard::class.java, ComponentType.FEATURED_COLLECTION_CARD.getName()),
                vk4(ImageLinks::class.java, ComponentType.IMAGE_LINKS.getName())
            )
        }
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(objectMapper, CmsEntry::class.java, Image::class.java)
    }

}
