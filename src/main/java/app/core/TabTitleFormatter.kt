/*
 * With a positive count, the count string receives the plain title and the count as arguments. A
 * count of zero or less shows just the title.
 */
package app.core

import android.content.Context

/** A tab's title, with its count when there is one. */
object TabTitleFormatter {
    fun format(context: Context, titleRes: Int, countTitleRes: Int, count: Int): String =
        if (count > 0) context.getString(countTitleRes, context.getString(titleRes), count) else context.getString(titleRes)
}
