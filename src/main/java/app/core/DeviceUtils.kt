/*
 * Reports a tablet once the configuration's smallest width reaches 600dp or more.
 */
package app.core

import android.content.Context

object DeviceUtils {
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
