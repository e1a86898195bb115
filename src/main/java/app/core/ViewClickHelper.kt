/*
 * Sets a retry listener as the view's plain click listener.
 */
package app.core

import android.view.View

object ViewClickHelper {
    fun setOnRetryListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}
