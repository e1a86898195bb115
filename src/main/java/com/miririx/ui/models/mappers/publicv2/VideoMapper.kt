/*
 * Copies video metadata between the UI Video model and the public API Video model through two
 * extension functions, called inside with(VideoMapper). Each first has MediaMapper fill the shared
 * media fields into a new target and returns null if that yields null. It then copies the
 * remaining fields, handing contributor, categories and assets to their own mappers.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.Model
import com.miririx.api.publicv2.models.Video
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.models.Category

object VideoMapper {

    fun com.miririx.ui.models.Video.toApiModel(): Video? {
        val model = MediaMapper.from(this, Video()) ?: return null

        model.addedDate = addedDate
        model.description = description
        model.contributor = ContributorMapper.from(contributor)
        model.aspect = aspect
        model.isEditorial = isEditorial
        model.isAdult = isAdult
        model.hasModelRelease = hasModelRelease
        model.hasPropertyRelease = hasPropertyRelease
        model.categories = CategoryMapper.from(categories, Category::class.java)
        model.keywords = keywords

        // Assets are never sent in this direction; the API model always leaves here with null
        // assets.
        model.assets = null

        // Each release entry is wrapped in a Model, and a null releases list stays null.
        model.models = releases?.map { Model(it) }

        return model
    }

    fun Video.toUiModel(): com.miririx.ui.models.Video? {
        val model = MediaMapper.from(this, com.miririx.ui.models.Video()) ?: return null

        model.addedDate = addedDate
        model.description = description
        model.contributor = ContributorMapper.from(contributor)
        model.aspect = aspect
        model.isEditorial = isEditorial
        model.isAdult = isAdult
        model.hasModelRelease = hasModelRelease
        model.hasPropertyRelease = hasPropertyRelease
        model.categories = CategoryMapper.from(
                categories,
                com.miririx.api.common.models.Category::class.java
        )
        model.keywords = keywords
        model.videoAssets = assets?.let { with(VideoAssetsMapper) { it.toUiModel() } }
        // Only model ids are kept, and models with a null id are dropped.
        model.releases = models?.mapNotNull { it.id }
        // Every video read from the public API is marked APPROVED, whatever its source status.
        model.status = MediaStatusEnum.APPROVED

        return model
    }
}
