package app.core

import com.miririx.contributor.models.HomeMediaItem

/**
 * Compares two [HomeMediaItem] based on their updated dates, descending.
 */
internal class ReviewedDateComparator : Comparator<HomeMediaItem> {
    /**
     * Newer dates sort first; compareValues puts a null date before any non-null one, so null
     * dates end up last.
     */
    override fun compare(o1: HomeMediaItem, o2: HomeMediaItem): Int {
        return compareValues(o2.updatedDate, o1.updatedDate)
    }
}
