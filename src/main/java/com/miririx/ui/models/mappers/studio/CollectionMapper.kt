/*
 * Converts collections between the API model and the UI model, either one at a time or as lists
 * chosen by a class token. The API-to-UI direction hands the type and cover item to
 * CollectionTypeEnumMapper and CollectionItemMapper, then adds a cover preview URL and a consumer
 * website URL. The reverse direction fills fixed values for fields the UI model lacks.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.picdn.http.UrlBuilder
import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.enums.RoleEnum
import com.miririx.api.studio.models.Collection
import com.miririx.ui.models.mappers.publicv2.MediaTypeEnumMapper
import com.miririx.common.CommonShutterstockApplication
import com.miririx.ui.enums.VideoImageSizeTypeEnum as ImageSizeConstants
import app.core.LocaleHelper
import com.miririx.api.web.consumer.http.UrlBuilder as ConsumerUrlBuilder
import com.miririx.ui.enums.ImageSizeTypeEnum as UIImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum as UIMediaTypeEnum
import com.miririx.ui.models.Collection as UICollection
import com.miririx.ui.models.CollectionItem as UICollectionItem
import com.miririx.ui.models.CoverItem as UICoverItem

object CollectionMapper {

    @JvmStatic
    fun from(source: Collection?): UICollection? {
        if (source == null) {
            return null
        }

        // Both website URL builders below read this tag through `!!`, so a null tag throws
        // NullPointerException and no UI collection is built.
        val lang = LocaleHelper.getLanguageTag(CommonShutterstockApplication.getInstance())

        // map only if coverItem and its type are present
        val uiCoverItem: UICollectionItem? = source.coverItem?.takeIf { it.type != null }
            ?.let { UICollectionItem().also { item -> CollectionItemMapper.from(source.coverItem, item) } }

        // Images get the PREVIEW_450 image size and every other media type gets the video PREVIEW
        // size. The URL is built from mediaId, not from the cover item id.
        val uiCoverItemWithCoverUrl = uiCoverItem?.let {
            UICoverItem(
                    it.id,
                    it.type,
                    it.media,
                    it.addedDate,
                    UrlBuilder.buildMediaImageUrl(MediaTypeEnumMapper.from(it.type), it.mediaId,
                            if (it.type == UIMediaTypeEnum.IMAGE) UIImageSizeTypeEnum.PREVIEW_450 else
                                ImageSizeConstants.PREVIEW)
            )
        }

        // A LIGHTBOX type gets the image collection URL, and any other type, null included, gets
        // the video one. A missing totalItemCount becomes 0.
        val uiCollection = UICollection(
                source.id,
                CollectionTypeEnumMapper.from(source.collectionType),
                source.title,
                uiCoverItemWithCoverUrl,
                source.verificationCode,
                if (source.collectionType == CollectionTypeEnum.LIGHTBOX)
                    ConsumerUrlBuilder.buildConsumerWebsiteImageCollectionUrl(lang!!, source.id, source.verificationCode)
                else
                    ConsumerUrlBuilder.buildConsumerWebsiteVideoCollectionUrl(lang!!, source.id, source.verificationCode),
                source.totalItemCount ?: 0,
                source.addedTime,
                source.lastModifiedTime,
                null,
                null)

        return uiCollection
    }

    @JvmStatic
    fun from(source: UICollection?): Collection? {
        if (source == null) {
            return null
        }

        val collection = Collection(
                source.id,
                CollectionTypeEnumMapper.from(source.collectionType),
                source.name,
                source.createdTime,
                source.updatedTime,
                source.totalItemCount,
                true,
                source.shareCode,
                RoleEnum.OWNER,
                com.miririx.api.studio.models.CollectionItem().also { CollectionItemMapper.from(source.coverItem, it) },
                null,
                null)

        return collection
    }

    /**
     * A non-null element never maps to null, so the result has one entry per element.
     */
    fun List<Collection>.toUiModels(): List<UICollection> {
        return this.mapNotNull { from(it) }
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) {
            return null
        }

        val dest = ArrayList<DestinationType>()
        for (item in source) {
            var mapped: Any? = null
            when (inClass) {
                UICollection::class.java -> mapped = from(item as UICollection)
                com.miririx.api.studio.models.Collection::class.java -> mapped = from(item as Collection)
            }
            if (mapped != null)
                dest.add(mapped as DestinationType)
        }

        return dest
    }
}
