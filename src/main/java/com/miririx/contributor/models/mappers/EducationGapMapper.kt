/*
 * Wraps an education gap's name, URLs, keys and keywords into a UI item, passed by position in the
 * constructor's order.
 */
package com.miririx.contributor.models.mappers

import com.miririx.contributor.data.models.EducationGap
import com.miririx.contributor.models.EducationGapItem

fun EducationGap.toUiItem(): EducationGapItem {
    return EducationGapItem(
        name,
        contentUrl,
        thumbnailUrl,
        analyticalKey,
        translationKey,
        keywords
    )
}
