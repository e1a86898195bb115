/*
 * Builds UI Media objects from DAM media responses by converting each item's media with
 * MediaMapper. The item's id is then written onto the result. toMediaContainers pairs collections
 * with media items by external id, and each Media it builds takes the matching collection's id as
 * its holdingId.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.Media
import shared.ApiDamMediaItem
import shared.ApiDamMediaItems

object DamMediaItemMapper {

    /**
     * The wrapper's id replaces whatever id MediaMapper set. If MediaMapper returns null, the
     * result is null.
     */
    private fun ApiDamMediaItem.toMediaContainer(holdingId: String?): Media? =
        MediaMapper.from(media)?.apply {
            this.id = this@toMediaContainer.id
            this.holdingId = holdingId
        }

    /**
     * For each collection, the first media item whose id equals the collection's externalId is
     * converted. Collections with no match, or whose media maps to null, are dropped by
     * filterNotNull.
     */
    fun ApiDamMediaItems.toMediaContainers(): List<Media> = mutableListOf<Media?>().apply {
        collections?.forEach { collectionResponseData ->
            mediaItems?.firstOrNull { it.id == collectionResponseData.attributes?.externalId }
                ?.let { mediaItemResponseData ->
                    add(mediaItemResponseData.toMediaContainer(collectionResponseData.id))
                }
        }
    }.filterNotNull()

    fun ApiDamMediaItem.toMediaItem(): Media? = MediaMapper.from(media)?.apply {
        this.id = this@toMediaItem.id
    }
}
