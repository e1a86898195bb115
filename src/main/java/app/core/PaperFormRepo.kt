/*
 * Looks up a paper form by language and release type; null means no form was found.
 */
package app.core

import com.miririx.contributor.models.PaperFormItem
import com.miririx.contributor.models.PaperFormType

interface PaperFormRepo {
    fun findForm(language: String, releaseType: PaperFormType): PaperFormItem?
}
