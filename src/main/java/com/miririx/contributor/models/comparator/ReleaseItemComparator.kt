/*
 * Sorts releases by title, ignoring case, and can put selected releases ahead of unselected ones.
 */
package com.miririx.contributor.models.comparator

import app.core.SelectableRelease
import java.util.Comparator
import java.util.Locale

class ReleaseItemComparator(private val withSelection: Boolean) : Comparator<SelectableRelease> {
    override fun compare(o1: SelectableRelease, o2: SelectableRelease) : Int {
        if( withSelection ) {
            // When selection counts, a selected release comes before an unselected one, and two
            // releases with the same state fall back to title order; so a selected "b" comes
            // before an unselected "a".
            return if( o1.isSelected && !o2.isSelected)
                -1
            else if( !o1.isSelected && o2.isSelected )
                1
            else
                o1.title.lowercase(Locale.getDefault())
                        .compareTo(o2.title.lowercase(Locale.getDefault()))
        }

        return o1.title.lowercase(Locale.getDefault())
            .compareTo(o2.title.lowercase(Locale.getDefault()))
    }
}
