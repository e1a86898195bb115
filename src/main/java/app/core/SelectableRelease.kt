/*
 * Wraps a release with a mutable selection flag for lists. It exposes the release's id, name and
 * type, and treats a rejected review status as an error.
 */
package app.core

import com.miririx.ui.enums.ReviewStatusEnum
import com.miririx.ui.models.Release

val Release.itemId: String get() = id

class SelectableRelease(val release: Release, var isSelected: Boolean = false) {
    val id: String get() = release.id
    val itemId: String get() = release.itemId
    /**
     * A release without a name shows as an empty title.
     */
    val title: String get() = release.name.orEmpty()
    val type get() = release.type
    val hasErrors: Boolean get() = isRejected()

    fun isRejected(): Boolean = release.reviewStatus == ReviewStatusEnum.REJECTED
}
