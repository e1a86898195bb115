/*
 * Orders upload items only by comparing their sort states when the queue list is sorted.
 */
package app.core

import com.miririx.contributor.models.UploadSubmissionItem

class UploadSortComparator : Comparator<UploadSubmissionItem> {
    override fun compare(o1: UploadSubmissionItem, o2: UploadSubmissionItem): Int {
        return compareValues(o1.sortState, o2.sortState)
    }
}
