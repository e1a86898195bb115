/*
 * Earnings view types, each with a stable id and a label string resource.
 */
package app.core

import com.miririx.contributor.R

enum class EarningsType(val id: Int, val resourceId: Int) {
    TODAY(0, R.string.earnings_view_type_today),
    THIS_WEEK(1, R.string.earnings_view_type_this_week),
    THIS_MONTH(2, R.string.earnings_view_type_this_month),
    UNPAID(3, R.string.earnings_view_type_unpaid),
    ALL_TIME(4, R.string.earnings_view_type_all_time);

    companion object {
        @JvmStatic
        fun fromId(id: Int): EarningsType = values().firstOrNull { it.id == id } ?: TODAY
    }
}
