/*
 * Translates DAM collections between the UI model DamCollection and ApiDamCollection as extension
 * functions, with list variants that map each element. Id and collection type are copied directly,
 * and every attribute is copied into a new attributes object. The cover kind is translated between
 * MediaType on the UI side and CoverType on the API side.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.DamAttributes
import com.miririx.ui.models.DamCollection
import shared.ApiDamCollection
import shared.CoverType
import shared.MediaType

object DamCollectionMapper {

    /**
     * Covers every MediaType with no else branch, so adding a MediaType value forces a change
     * here.
     */
    fun MediaType.toCoverType(): CoverType {
        return when (this) {
            MediaType.IMAGE -> CoverType.IMAGE
            MediaType.VIDEO -> CoverType.VIDEO
            MediaType.AUDIO -> CoverType.AUDIO
        }
    }

    /**
     * Any CoverType other than IMAGE, VIDEO or AUDIO falls to else and becomes null. For that
     * reason an API-to-UI conversion can lose the cover type, while UI-to-API always keeps it.
     */
    fun CoverType.toMediaType(): MediaType? {
        return when (this) {
            CoverType.IMAGE -> MediaType.IMAGE
            CoverType.VIDEO -> MediaType.VIDEO
            CoverType.AUDIO -> MediaType.AUDIO
            else -> null
        }
    }

    /**
     * When attributes is null, every attribute field comes out null, except permissions, which
     * becomes an empty list so the API model never gets a null list.
     */
    fun DamCollection.toApiModel(): ApiDamCollection {
        return ApiDamCollection(
            id = id,
            collectionType = collectionType,
            attributes = ApiDamCollection.Attributes(
                name = attributes?.name,
                createdAt = attributes?.createdAt,
                updatedAt = attributes?.updatedAt,
                isPublic = attributes?.isPublic,
                coverUrl = attributes?.coverUrl,
                coverAspect = attributes?.coverAspect,
                coverType = attributes?.coverType?.toCoverType(),
                coverItemId = attributes?.coverItemId,
                imageCount = attributes?.imageCount,
                videoCount = attributes?.videoCount,
                audioCount = attributes?.audioCount,
                sfxCount = attributes?.sfxCount,
                designCount = attributes?.designCount,
                shareCode = attributes?.shareCode,
                user = attributes?.user,
                organization = attributes?.organization,
                permissions = attributes?.permissions ?: arrayListOf(),
                requestorRole = attributes?.requestorRole,
                isDirectShare = attributes?.isDirectShare,
                externalId = attributes?.externalId
            )
        )
    }

    /**
     * The result keeps the input order and has one entry for each input element.
     */
    fun List<DamCollection>.toApiModels(): List<ApiDamCollection> {
        return map {
            it.toApiModel()
        }
    }

    /**
     * This mirrors toApiModel. The only difference is that coverType goes through toMediaType, so
     * it can be null even when the API value is set. Permissions again default to an empty list.
     */
    fun ApiDamCollection.toUiModel(): DamCollection {
        return DamCollection(
            id = id,
            collectionType = collectionType,
            attributes = DamAttributes(
                name = attributes?.name,
                createdAt = attributes?.createdAt,
                updatedAt = attributes?.updatedAt,
                isPublic = attributes?.isPublic,
                coverUrl = attributes?.coverUrl,
                coverAspect = attributes?.coverAspect,
                coverType = attributes?.coverType?.toMediaType(),
                coverItemId = attributes?.coverItemId,
                imageCount = attributes?.imageCount,
                videoCount = attributes?.videoCount,
                audioCount = attributes?.audioCount,
                sfxCount = attributes?.sfxCount,
                designCount = attributes?.designCount,
                shareCode = attributes?.shareCode,
                user = attributes?.user,
                organization = attributes?.organization,
                permissions = attributes?.permissions ?: arrayListOf(),
                requestorRole = attributes?.requestorRole,
                isDirectShare = attributes?.isDirectShare,
                externalId = attributes?.externalId
            )
        )
    }

    /**
     * An empty input gives an empty list. Each element is converted independently with toUiModel.
     */
    fun List<ApiDamCollection>.toUiModels(): List<DamCollection> {
        return map {
            it.toUiModel()
        }
    }
}
