/*
 * Writes a debug log line naming the shown fragment, using the hosting activity's class name as
 * the tag.
 */
package app.core

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment

object ScreenTracker {
    fun track(activity: Activity, fragment: Fragment) {
        Log.d(activity.javaClass.simpleName, "screen " + fragment.javaClass.simpleName)
    }
}
