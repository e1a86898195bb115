/*
 * Converts images between the UI model and the public API model through two extension functions.
 * Each one first lets MediaMapper fill a new target object with the shared media fields and
 * returns null if that gives null. It then copies the image-specific fields, handing contributor,
 * category, asset, format and image type values to their own mappers.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.enums.MediaStatusEnum

/**
 * Maps [com.miririx.api.publicv2.models.Image] into [com.miririx.ui.models.Image] and vice versa.
 */
object ImageMapper {

    fun com.miririx.ui.models.Image.toApiModel(): com.miririx.api.publicv2.models.Image? {
        val source = this
        val newImage = com.miririx.api.publicv2.models.Image()

        val apiModel = MediaMapper.from(source, newImage)
        apiModel ?: return null

        // Media Item
        apiModel.addedDate = source.addedDate

        // Image Item
        apiModel.description = source.description
        apiModel.contributor = ContributorMapper.from(source.contributor)
        apiModel.aspect = source.aspect
        apiModel.imageType = ImageTypeEnumMapper.from(source.imageType)
        apiModel.isEditorial = source.isEditorial
        apiModel.isAdult = source.isAdult
        apiModel.isIllustration = source.isIllustration
        apiModel.hasModelRelease = source.hasModelRelease
        apiModel.hasPropertyRelease = source.hasPropertyRelease
        // Null entries are dropped from releases, categories and keywords on the way out.
        apiModel.releases = source.releases?.filterNotNull()
        apiModel.categories = CategoryMapper.from(source.categories?.filterNotNull(),
                com.miririx.ui.models.Category::class.java)
        apiModel.keywords = source.keywords?.filterNotNull()
        apiModel.assets = ImageAssetsMapper.from(source.imageAssets)
        // Releases are sent in two forms: the plain list set above, and one Model built from each
        // release.
        apiModel.models = source.releases?.map() {
            com.miririx.ui.models.Model(it)
        }
        apiModel.format = ImageSizeDetailsMapper.from(source.format)

        return apiModel
    }

    fun com.miririx.api.publicv2.models.Image.toUiModel(): com.miririx.ui.models.Image? {
        val source = this
        val newImage = com.miririx.ui.models.Image()

        val uiModel = MediaMapper.from(source, newImage)
        uiModel ?: return null

        // Media Item
        uiModel.addedDate = source.addedDate

        // Image Item
        uiModel.description = source.description
        uiModel.contributor = ContributorMapper.from(source.contributor)
        uiModel.aspect = source.aspect
        uiModel.imageType = ImageTypeEnumMapper.from(source.imageType)
        uiModel.isEditorial = source.isEditorial
        uiModel.isAdult = source.isAdult
        uiModel.isIllustration = source.isIllustration
        uiModel.hasModelRelease = source.hasModelRelease
        uiModel.hasPropertyRelease = source.hasPropertyRelease
        uiModel.categories = CategoryMapper.from(source.categories,
                com.miririx.api.common.models.Category::class.java)
        uiModel.keywords = source.keywords
        uiModel.imageAssets = ImageAssetsMapper.from(source.assets)
        // Incoming models are turned back into release ids, skipping any model without an id.
        uiModel.releases = source.models?.mapNotNull { it.id }
        uiModel.format = ImageSizeDetailsMapper.from(source.format)
        // Status is not read from the API object, so every image converted in this direction is
        // marked approved.
        uiModel.status = MediaStatusEnum.APPROVED

        return uiModel
    }
}
