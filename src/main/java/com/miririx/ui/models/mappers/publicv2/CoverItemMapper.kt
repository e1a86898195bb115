/*
 * Converts cover items between the API and UI models. The API-to-UI direction copies the url, id
 * and added date, and matches the media type by name. The UI-to-API direction lets
 * CollectionItemMapper fill the shared collection fields and then sets the url on the same API
 * object. The list overload uses the supplied class token to pick the direction, as the other
 * mappers here do.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CoverItem

/**
 * Maps [com.miririx.api.publicv2.models.CoverItem] into [CoverItem] and vice versa.
 */
object CoverItemMapper {

    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.CoverItem?): CoverItem? {
        source ?: return null

        return CoverItem().apply {
            // Media item
            url = source.url

            // Collection item
            id = source.id
            addedDate = source.addedDate

            // The names are compared ignoring case. The type is null when the source type is null
            // or when no enum value has a matching name.
            type = MediaTypeEnum.values().firstOrNull {
                it.getName().equals(source.type?.getName(), true)
            }
        }
    }

    @JvmStatic
    fun from(source: CoverItem?): com.miririx.api.publicv2.models.CoverItem? {
        source ?: return null

        val apiModel = com.miririx.api.publicv2.models.CoverItem()

        // CollectionItemMapper writes into apiModel in place, and the url is set on that same
        // object afterwards.
        CollectionItemMapper.from(source, apiModel)

        apiModel.url = source.url

        return apiModel
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?,
        inClass: Class<SourceType>): List<DestinationType>? {
        source ?: return null

        val list = mutableListOf<DestinationType>()
        for (item in source) {
            val converted = when {
                inClass == CoverItem::class.java -> from(item as CoverItem)
                inClass == com.miririx.api.publicv2.models.CoverItem::class.java -> from(
                    item as com.miririx.api.publicv2.models.CoverItem)
                else -> null
            }

            if (converted != null) {
                @Suppress("UNCHECKED_CAST")
                list.add(converted as DestinationType)
            }
        }
        return list
    }
}
