/*
 * Keeps a list's contextual action mode in step with its selection. updateActionMode starts the
 * mode when something is selected, sets the count as its title and ends it when the count reaches
 * zero. The mode's one menu action runs the callback and then ends the mode, and every end is
 * reported through the listener.
 */
package app.core

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import java.lang.ref.SoftReference

/** Selection mode of a list: shown while items are selected, its one action runs the callback. */
class ActionModeHelper(private val menuRes: Int, private val listener: Listener) {
    interface Listener {
        fun startActionMode(callback: ActionMode.Callback): ActionMode?
        fun reportSelectionCount()
    }

    interface Callback {
        fun onActionClicked()
        fun getSelectedCount(): Int
    }

    /**
     * Held softly, so once the callback is collected the count reads as 0 and the next update ends
     * the mode.
     */
    private var callback: SoftReference<Callback>? = null
    private var actionMode: ActionMode? = null

    val modeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(menuRes, menu)
            return true
        }

        // Returning false tells the platform that the menu was not changed after inflation.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            callback?.get()?.onActionClicked()
            finishActionMode()
            return true
        }

        // Also runs when the user closes the mode, so the listener hears of every end, not only
        // the ones that finishActionMode causes.
        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            listener.reportSelectionCount()
        }
    }

    fun setCallback(callback: SoftReference<Callback>) {
        this.callback = callback
    }

    fun isActionModeActive() = actionMode != null

    fun updateActionMode() {
        val count = callback?.get()?.getSelectedCount() ?: 0
        if (count == 0) {
            finishActionMode()
        } else {
            // If the listener returns null, the mode stays absent and the next update tries again;
            // a count of 3 gives the title "3".
            if (actionMode == null) actionMode = listener.startActionMode(modeCallback)
            actionMode?.title = count.toString()
        }
    }

    fun finishActionMode() {
        actionMode?.finish()
        actionMode = null
    }
}
