/*
 * Copies collection fields one to one between the UI and API MyCollection models, and the list
 * helpers map element by element. Going to the UI, several nullable API fields get defaults, and
 * the cover type passes through its own enum mapping, so a round trip need not return the same
 * values.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.CoverTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MyCollection
import com.miririx.api.studio.models.MyCollection as ApiMyCollection

object MyCollectionMapper {
    /**
     * A null coverType stays null; any other value is mapped by toCoverType below.
     */
    fun MyCollection.toApiModel(): ApiMyCollection {
        return ApiMyCollection(
            id = this.id,
            name = this.name,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt,
            isPublic = this.isPublic,
            coverUrl = this.coverUrl,
            coverAspect = this.coverAspect,
            coverType = this.coverType?.let { it.toCoverType() },
            coverItemId = this.coverItemId,
            imageCount = this.imageCount,
            videoCount = this.videoCount,
            audioCount = this.audioCount,
            sfxCount = this.sfxCount,
            designCount = this.designCount,
            shareCode = this.shareCode,
            user = this.user,
            organization = this.organization,
            permissions = this.permissions,
            requestorRole = this.requestorRole,
            isDirectShare = this.isDirectShare,
            externalId = this.externalId
        )
    }

    fun List<MyCollection>.toApiModels(): List<ApiMyCollection> = map { it.toApiModel() }

    /**
     * Nulls are replaced on the way in: id, coverUrl and shareCode become "", and audioCount,
     * sfxCount and designCount become 0, while imageCount and videoCount are passed through
     * unchanged.
     */
    fun ApiMyCollection.toUiModel(): MyCollection {
        return MyCollection(
            id = this.id ?: "",
            name = this.name,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt,
            isPublic = this.isPublic,
            coverUrl = this.coverUrl ?: "",
            coverAspect = this.coverAspect,
            coverType = this.coverType?.let { it.toMediaType() },
            coverItemId = this.coverItemId,
            imageCount = this.imageCount,
            videoCount = this.videoCount,
            audioCount = this.audioCount ?: 0,
            sfxCount = this.sfxCount ?: 0,
            designCount = this.designCount ?: 0,
            shareCode = this.shareCode ?: "",
            user = this.user,
            organization = this.organization,
            permissions = this.permissions,
            requestorRole = this.requestorRole,
            isDirectShare = this.isDirectShare,
            externalId = this.externalId
        )
    }

    fun List<ApiMyCollection>.toUiModels(): List<MyCollection> = map { it.toUiModel() }

    /**
     * The when has no else, so it covers every MediaTypeEnum constant; a new constant makes this
     * stop compiling until a row is added for it.
     */
    fun MediaTypeEnum.toCoverType(): CoverTypeEnum {
        return when (this) {
            MediaTypeEnum.IMAGE -> CoverTypeEnum.IMAGE
            MediaTypeEnum.VIDEO -> CoverTypeEnum.VIDEO
            MediaTypeEnum.AUDIO -> CoverTypeEnum.AUDIO
            MediaTypeEnum.PHOTO -> CoverTypeEnum.PHOTO
        }
    }

    /**
     * CoverTypeEnum.PHOTO and any other unlisted constant fall to null, so a UI PHOTO cover sent
     * out through toCoverType comes back as a null coverType.
     */
    fun CoverTypeEnum.toMediaType(): MediaTypeEnum? {
        return when (this) {
            CoverTypeEnum.IMAGE -> MediaTypeEnum.IMAGE
            CoverTypeEnum.VIDEO -> MediaTypeEnum.VIDEO
            CoverTypeEnum.AUDIO -> MediaTypeEnum.AUDIO
            else -> null
        }
    }
}
