/*
 * Turns a data-layer paper form into a UI item: the release type is converted between two enums
 * with matching constants, and language, filename and URL are copied unchanged.
 */
package com.miririx.contributor.models.mappers

import com.miririx.contributor.data.models.PaperForm
import com.miririx.contributor.models.PaperFormItem
import com.miririx.contributor.models.PaperFormType

/**
 * The when has no else branch, so a new data-layer constant must be mapped here before this
 * compiles.
 */
fun com.miririx.contributor.data.models.PaperFormType.toUiEnum(): PaperFormType {
    return when (this) {
        com.miririx.contributor.data.models.PaperFormType.PROPERTY -> PaperFormType.PROPERTY
        com.miririx.contributor.data.models.PaperFormType.MINOR -> PaperFormType.MINOR
        com.miririx.contributor.data.models.PaperFormType.ADULT -> PaperFormType.ADULT
    }
}

fun PaperForm.toUiItem(): PaperFormItem {
    return PaperFormItem(
        releaseType = this@toUiItem.releaseType.toUiEnum(),
        language = this@toUiItem.language,
        filename = this@toUiItem.filename,
        url = this@toUiItem.url
    )
}
