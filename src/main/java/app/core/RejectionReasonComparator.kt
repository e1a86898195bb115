/*
 * Sorts rejection reasons by id, highest first, because b is compared before a.
 */
package app.core

import com.miririx.ui.models.RejectionReason

class RejectionReasonComparator : Comparator<RejectionReason> {
    override fun compare(a: RejectionReason, b: RejectionReason): Int {
        return compareValues(b.id, a.id)
    }
}
