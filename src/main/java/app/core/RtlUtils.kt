/*
 * Reports a right-to-left layout; a null context gives false.
 */
package app.core

import android.content.Context
import android.view.View

object RtlUtils {
    fun isRtl(context: Context?): Boolean =
        context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
