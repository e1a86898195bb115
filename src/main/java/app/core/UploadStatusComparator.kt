/*
 * Sorts upload submission items by upload status in natural ascending order.
 */
package app.core

import com.miririx.contributor.models.UploadSubmissionItem

class UploadStatusComparator : Comparator<UploadSubmissionItem> {
    override fun compare(a: UploadSubmissionItem, b: UploadSubmissionItem): Int {
        return compareValues(a.uploadStatus, b.uploadStatus)
    }
}
