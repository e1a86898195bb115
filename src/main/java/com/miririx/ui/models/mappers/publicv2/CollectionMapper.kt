/*
 * Converts collections between the publicv2 API model and the UI Collection. Both directions copy
 * the same ten fields and map the cover item through CoverItemMapper. The list overload chooses
 * the direction from the class argument.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.CollectionTypeEnum
import com.miririx.ui.models.Collection

@Instrumented
object CollectionMapper {

    /**
     * from never returns null for a non-null element, so the output has one entry for each input.
     */
    fun List<com.miririx.api.publicv2.models.Collection>.toUiModels(): List<Collection> =
        mapNotNull {
            from(it)
        }

    /**
     * Direction is chosen by exact class equality. Other classes yield an empty list, and a null
     * source yields null.
     */
    @JvmStatic
    fun <SourceType : Any, DestinationType : Any> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        source?.mapNotNull {
            when {
                inClass == Collection::class.java -> from(it as Collection)
                inClass == com.miririx.api.publicv2.models.Collection::class.java -> from(it as com.miririx.api.publicv2.models.Collection)
                else -> null
            } as DestinationType?
        }

    /**
     * The UI collectionType is not carried over, because the API model is built without it.
     */
    @JvmStatic
    fun from(source: Collection?): com.miririx.api.publicv2.models.Collection? =
        source?.let {
            com.miririx.api.publicv2.models.Collection(
                id = it.id,
                name = it.name,
                coverItem = CoverItemMapper.from(it.coverItem),
                shareCode = it.shareCode,
                shareUrl = it.shareUrl,
                totalItemCount = it.totalItemCount,
                createdTime = it.createdTime,
                updatedTime = it.updatedTime,
                itemsUpdatedTime = it.itemsUpdatedTime,
                accessTime = it.accessTime
            )
        }

    /**
     * Every collection converted from the API is marked LIGHTBOX, whatever its origin.
     */
    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.Collection?): Collection? =
        source?.let {
            Collection(
                id = it.id,
                collectionType = CollectionTypeEnum.LIGHTBOX,
                name = it.name,
                coverItem = CoverItemMapper.from(it.coverItem),
                shareCode = it.shareCode,
                shareUrl = it.shareUrl,
                totalItemCount = it.totalItemCount,
                createdTime = it.createdTime,
                updatedTime = it.updatedTime,
                itemsUpdatedTime = it.itemsUpdatedTime,
                accessTime = it.accessTime
            )
        }
}
