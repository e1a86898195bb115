/*
 * Puts one click listener on every Button inside a view tree, and falls back to the view itself
 * only when the tree holds no Button. The other static methods and the View extension all route to
 * bind.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.Button

object ViewClickBinder {
    @JvmStatic
    fun bind(view: View, listener: View.OnClickListener?) {
        if (!bindButtons(view, listener)) view.setOnClickListener(listener)
    }

    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) = bind(view, listener)

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) = bind(view, listener)

    @JvmStatic
    fun setActionButtonListener(view: View, listener: View.OnClickListener?) = bind(view, listener)

    /**
     * JvmName is needed because this extension compiles to bind(View, listener), which would clash
     * on the JVM with the static bind above.
     */
    @JvmName("bindView")
    fun View.bind(listener: View.OnClickListener?) = bind(this, listener)

    private fun bindButtons(view: View, listener: View.OnClickListener?): Boolean {
        if (view is Button) {
            view.setOnClickListener(listener)
            return true
        }
        if (view !is ViewGroup) return false
        var found = false
        // Every child is visited even after a match, so all Buttons get the listener; found only
        // records that at least one did.
        for (i in 0 until view.childCount) {
            if (bindButtons(view.getChildAt(i), listener)) found = true
        }
        return found
    }
}
