/*
 * Picks a span count from the screen's smallest width and returns a GridLayoutManager with it, or
 * null when there is no context.
 */
package app.core

import android.content.Context
import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager

/** A grid of as many columns of the given cell size as fit the screen, at least two; tablets use the given counts. */
object GridLayoutManagerFactory {
    @JvmStatic
    fun create(context: Context?, spacing: Int, edgeSpacing: Int, itemSize: Int, tabletPortraitSpans: Int, tabletLandscapeSpans: Int): GridLayoutManager? {
        val resources = context?.resources ?: return null
        val configuration = resources.configuration
        // A tablet here means smallestScreenWidthDp of 600 or more. The two span arguments are
        // integer resource ids, read through getInteger.
        val spans = if (configuration.smallestScreenWidthDp >= 600) {
            resources.getInteger(if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) tabletLandscapeSpans else tabletPortraitSpans)
        } else {
            // Example: a 1080 px wide screen with a 300 px cell gives 3 spans; a 700 px cell gives
            // 1, which is raised to 2.
            maxOf(2, resources.displayMetrics.widthPixels / resources.getDimensionPixelSize(itemSize))
        }
        return GridLayoutManager(context, spans)
    }
}
