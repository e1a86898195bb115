/*
 * Adjusts a timeout for accessibility settings. On API 29 and up it asks AccessibilityApi29 for a
 * recommended value. Older versions keep the timeout unless flag3 is set and touch exploration is
 * on.
 */
package app.core

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

internal class AccessibilityTimeoutProvider(context: Context) : TimeoutAdjuster {
    private val accessibilityManager: AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun adjustTimeout(timeout: Long, flag1: Boolean, flag2: Boolean, flag3: Boolean): Long {
        // Timeouts that do not fit in an Int come back unchanged, since recommendedTimeout takes
        // an Int.
        return if (timeout >= Int.MAX_VALUE.toLong()) {
            timeout
        } else {
            // The flags fold into a bitmask; for example, flag1 and flag3 give 1 or 4 = 5.
            var flag = 0
            if (flag1) {
                flag = flag or 1
            }
            if (flag2) {
                flag = flag or 2
            }
            if (flag3) {
                flag = flag or 4
            }
            if (Build.VERSION.SDK_INT >= 29) {
                val monitoredDuration: Int = AccessibilityApi29.recommendedTimeout(
                    accessibilityManager,
                    timeout.toInt(),
                    flag
                )
                if (monitoredDuration != Int.MAX_VALUE) {
                    return monitoredDuration.toLong()
                }
            } else if (!flag3 || !accessibilityManager.isTouchExplorationEnabled) {
                return timeout
            }
            // Reached when the recommended value is Int.MAX_VALUE or, before API 29, when flag3
            // holds with touch exploration on.
            Long.MAX_VALUE
        }
    }

    companion object
}
