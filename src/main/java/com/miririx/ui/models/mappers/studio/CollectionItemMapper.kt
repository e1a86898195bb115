/*
 * Copies collection items between the API and UI models by writing into a destination the caller
 * supplies. A null destination makes a call do nothing. The media payload is converted according
 * to its type, through ImageMapper or VideoMapper. The list overload builds a fresh destination
 * for each element and fills it through the matching single-item method.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.CollectionItem
import com.miririx.ui.models.CoverItem

@Instrumented
object CollectionItemMapper {

    @JvmStatic
    fun from(source: CollectionItem?, destination: com.miririx.ui.models.CollectionItem?) {
        // A null source still writes into a non-null destination, setting id, media and the date
        // to null.
        destination?.id = source?.id
        destination?.type = MediaTypeEnumMapper.from(source?.type)
        // The payload is cast according to the item's own type field. That field and the actual
        // media object must agree, or the cast throws ClassCastException. Any other type leaves
        // media null.
        destination?.media = when (source?.type) {
            com.miririx.api.studio.enums.MediaTypeEnum.IMAGE -> ImageMapper.from(source.mediaItem as com.miririx.api.studio.models.Image)
            com.miririx.api.studio.enums.MediaTypeEnum.VIDEO -> VideoMapper.from(source.mediaItem as com.miririx.api.studio.models.Video)
            else -> null
        }
        // The API field addedTime maps to the UI field addedDate.
        destination?.addedDate = source?.addedTime
    }

    @JvmStatic
    fun from(source: com.miririx.ui.models.CollectionItem?, destination: CollectionItem?) {
        destination?.id = source?.id
        destination?.type = MediaTypeEnumMapper.from(source?.type)
        // Here the branch comes from the media object's own type name, compared case-sensitively
        // with IMAGE and VIDEO, not from the item's type field.
        destination?.mediaItem = when (source?.media?.type?.getName()) {
            "IMAGE" -> ImageMapper.from(source.media as com.miririx.ui.models.Image)
            "VIDEO" -> VideoMapper.from(source.media as com.miririx.ui.models.Video)
            else -> null
        }
        destination?.addedTime = source?.addedDate
    }

    /**
     * Each recognised element gets a newly constructed destination that is filled in place by
     * apply. Unrecognised classes give null and are removed.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        return source.map { item ->
            when (inClass) {
                CoverItem::class.java -> CollectionItem().apply { from(item as CoverItem, this) }
                CollectionItem::class.java -> com.miririx.ui.models.CollectionItem().apply { from(item as CollectionItem, this) }
                com.miririx.ui.models.CollectionItem::class.java -> CollectionItem().apply { from(item as com.miririx.ui.models.CollectionItem, this) }
                else -> null
            } as DestinationType?
        }.mapNotNull { it }.toList()
    }
}
