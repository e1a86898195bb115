/*
 * Shows and hides views. hide uses GONE, so a hidden view also gives up its space in the layout.
 */
package app.core

import android.view.View

object ViewVisibility {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        if (visible) show(view) else hide(view)
    }

    /**
     * JvmName avoids a JVM signature clash with the static show(View) above.
     */
    @JvmName("showView")
    fun View.show() = show(this)

    @JvmName("hideView")
    fun View.hide() = hide(this)

    @JvmName("setViewVisible")
    fun View.setVisible(visible: Boolean) = setVisible(this, visible)
}
