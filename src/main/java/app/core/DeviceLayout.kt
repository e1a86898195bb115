/*
 * Treats a device as a tablet when its smallest screen width is at least 600dp.
 */
package app.core

import android.content.Context

object DeviceLayout {
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
