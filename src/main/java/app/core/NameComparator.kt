/*
 * Orders ReleaseItem values by name, ignoring case through root-locale lowercasing.
 */
package app.core

import com.miririx.contributor.models.ReleaseItem
import java.util.Comparator
import java.util.Locale

class NameComparator : Comparator<ReleaseItem> {
    /**
     * Null items throw at the !! instead of being ordered.
     */
    override fun compare(o1: ReleaseItem?, o2: ReleaseItem?): Int {
        return compareValues(
            o1!!.name.lowercase(Locale.ROOT),
            o2!!.name.lowercase(Locale.ROOT)
        )
    }
}
