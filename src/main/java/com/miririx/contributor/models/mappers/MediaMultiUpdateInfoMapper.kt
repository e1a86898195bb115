package com.miririx.contributor.models.mappers

import com.miririx.api.contributor.models.response.MediaMultiUpdateInfo

/**
 * Only mediaId, code and message come from the response; newDescription, newKeywordsCount and
 * newCategoriesCount are always empty or zero.
 */
fun MediaMultiUpdateInfo.toUiModel(): com.miririx.contributor.models.MediaMultiUpdateInfo {
    return com.miririx.contributor.models.MediaMultiUpdateInfo(
        mediaId = this@toUiModel.mediaId,
        code = this@toUiModel.code,
        message = this@toUiModel.message,
        newDescription = "",
        newKeywordsCount = 0,
        newCategoriesCount = 0
    )
}
