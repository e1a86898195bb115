/*
 * Adds a toUiModel extension turning API ImageSizes into UI ImageDisplays; each missing size stays
 * null, and callers need ImageDisplaysMapper in scope.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.ImageSizes
import com.miririx.ui.models.ImageDisplays

object ImageDisplaysMapper {
    fun ImageSizes.toUiModel(): ImageDisplays {
        return with(ImageSizeMapper) {
            ImageDisplays(
                thumb260 = thumb260?.toUiModel(),
                preview600 = preview600?.toUiModel(),
                preview1500 = preview1500?.toUiModel()
            )
        }
    }
}
