/*
 * Converts collection types between the UI enum and the API enum in both directions. Each constant
 * maps to the constant of the same name, and null maps to null. CollectionMapper calls both
 * functions, so a type survives a round trip unchanged: UI LIGHTBOX becomes API LIGHTBOX and then
 * UI LIGHTBOX again.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.ui.enums.CollectionTypeEnum as UICollectionTypeEnum

object CollectionTypeEnumMapper {
    @JvmStatic
    fun from(source: UICollectionTypeEnum?): CollectionTypeEnum? {
        return when (source) {
            // A missing type stays missing rather than falling back to a default such as ALL, so
            // callers receive null.
            null -> { null }
            UICollectionTypeEnum.ALL -> CollectionTypeEnum.ALL
            UICollectionTypeEnum.AUDIO_CART -> CollectionTypeEnum.AUDIO_CART
            UICollectionTypeEnum.AUDIO_CURATED -> CollectionTypeEnum.AUDIO_CURATED
            UICollectionTypeEnum.AUDIO_USER -> CollectionTypeEnum.AUDIO_USER
            UICollectionTypeEnum.CATALOG_SET -> CollectionTypeEnum.CATALOG_SET
            UICollectionTypeEnum.CATALOG_SET_TRACKER -> CollectionTypeEnum.CATALOG_SET_TRACKER
            UICollectionTypeEnum.CLIPBIN -> CollectionTypeEnum.CLIPBIN
            UICollectionTypeEnum.COMPOSITOR -> CollectionTypeEnum.COMPOSITOR
            UICollectionTypeEnum.FEATURED_CLIP -> CollectionTypeEnum.FEATURED_CLIP
            UICollectionTypeEnum.FOLLOWING -> CollectionTypeEnum.FOLLOWING
            UICollectionTypeEnum.FOOTAGE_CART -> CollectionTypeEnum.FOOTAGE_CART
            UICollectionTypeEnum.LIGHTBOX -> CollectionTypeEnum.LIGHTBOX
            UICollectionTypeEnum.OFFSET_ARTISTS -> CollectionTypeEnum.OFFSET_ARTISTS
            UICollectionTypeEnum.OFFSET_COLLECTION -> CollectionTypeEnum.OFFSET_COLLECTION
            UICollectionTypeEnum.OFFSET_SAVE_FOR_LATER -> CollectionTypeEnum.OFFSET_SAVE_FOR_LATER
            UICollectionTypeEnum.OFFSET_STORIES -> CollectionTypeEnum.OFFSET_STORIES
            UICollectionTypeEnum.ORDERED_PUBLIC_SET -> CollectionTypeEnum.ORDERED_PUBLIC_SET
            UICollectionTypeEnum.PREMIER_ARCHIVED_CART -> CollectionTypeEnum.PREMIER_ARCHIVED_CART
            UICollectionTypeEnum.PREMIER_BOX -> CollectionTypeEnum.PREMIER_BOX
            UICollectionTypeEnum.PREMIER_CART -> CollectionTypeEnum.PREMIER_CART
            UICollectionTypeEnum.PREMIER_COLLECTIONS -> CollectionTypeEnum.PREMIER_COLLECTIONS
            UICollectionTypeEnum.PREMIER_RELATED_FOOTAGE -> CollectionTypeEnum.PREMIER_RELATED_FOOTAGE
            UICollectionTypeEnum.PREMIER_SOUNDBOX -> CollectionTypeEnum.PREMIER_SOUNDBOX
        }
    }

    @JvmStatic
    fun from(source: CollectionTypeEnum?): UICollectionTypeEnum? {
        // Unlike the other direction, this when ends in an else that returns null, so the compiler
        // does not require a branch for each API constant. An API constant without a branch maps
        // to null with no compile error, and CollectionMapper then stores that null type in the UI
        // collection.
        return when (source) {
            null -> null
            CollectionTypeEnum.ALL -> UICollectionTypeEnum.ALL
            CollectionTypeEnum.AUDIO_CART -> UICollectionTypeEnum.AUDIO_CART
            CollectionTypeEnum.AUDIO_CURATED -> UICollectionTypeEnum.AUDIO_CURATED
            CollectionTypeEnum.AUDIO_USER -> UICollectionTypeEnum.AUDIO_USER
            CollectionTypeEnum.CATALOG_SET -> UICollectionTypeEnum.CATALOG_SET
            CollectionTypeEnum.CATALOG_SET_TRACKER -> UICollectionTypeEnum.CATALOG_SET_TRACKER
            CollectionTypeEnum.CLIPBIN -> UICollectionTypeEnum.CLIPBIN
            CollectionTypeEnum.COMPOSITOR -> UICollectionTypeEnum.COMPOSITOR
            CollectionTypeEnum.FEATURED_CLIP -> UICollectionTypeEnum.FEATURED_CLIP
            CollectionTypeEnum.FOLLOWING -> UICollectionTypeEnum.FOLLOWING
            CollectionTypeEnum.FOOTAGE_CART -> UICollectionTypeEnum.FOOTAGE_CART
            // A collection mapped from the API with this type also gets the image website URL in
            // CollectionMapper, while every other type gets the video one.
            CollectionTypeEnum.LIGHTBOX -> UICollectionTypeEnum.LIGHTBOX
            CollectionTypeEnum.OFFSET_ARTISTS -> UICollectionTypeEnum.OFFSET_ARTISTS
            CollectionTypeEnum.OFFSET_COLLECTION -> UICollectionTypeEnum.OFFSET_COLLECTION
            CollectionTypeEnum.OFFSET_SAVE_FOR_LATER -> UICollectionTypeEnum.OFFSET_SAVE_FOR_LATER
            CollectionTypeEnum.OFFSET_STORIES -> UICollectionTypeEnum.OFFSET_STORIES
            CollectionTypeEnum.ORDERED_PUBLIC_SET -> UICollectionTypeEnum.ORDERED_PUBLIC_SET
            CollectionTypeEnum.PREMIER_ARCHIVED_CART -> UICollectionTypeEnum.PREMIER_ARCHIVED_CART
            CollectionTypeEnum.PREMIER_BOX -> UICollectionTypeEnum.PREMIER_BOX
            CollectionTypeEnum.PREMIER_CART -> UICollectionTypeEnum.PREMIER_CART
            CollectionTypeEnum.PREMIER_COLLECTIONS -> UICollectionTypeEnum.PREMIER_COLLECTIONS
            CollectionTypeEnum.PREMIER_RELATED_FOOTAGE -> UICollectionTypeEnum.PREMIER_RELATED_FOOTAGE
            // Keep these branches in step with the list above: a name added there but not here
            // turns a round trip into null.
            CollectionTypeEnum.PREMIER_SOUNDBOX -> UICollectionTypeEnum.PREMIER_SOUNDBOX
            else -> null
        }
    }
}
