/*
 * show asks the host to start the action mode, setProgress keeps the count and retitles an open
 * mode, and the callback builds the two-item menu titled with that count. Clicks go to the host's
 * primary or secondary handler.
 */
package app.core

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.miririx.contributor.R

/** The selection's action mode: the selected count, submit and delete; closing it ends the selection. */
class BackPressHandler(private val host: SubmissionHost, private var mode: ActionMode?) {
    interface SubmissionHost : SubmissionClickListener {
        fun startActionMode2(callback: ActionMode.Callback): ActionMode?
        fun getSelection(): NavigationTarget
        fun resetSubmission()
    }

    interface Callback {
        fun onBack()
    }

    private var callback: Callback? = null
    private var count = 0

    fun register(callback: Callback) {
        this.callback = callback
    }

    /**
     * The count is kept so that a mode started later opens with it as its title.
     */
    fun setProgress(value: Int) {
        count = value
        mode?.title = value.toString()
    }

    fun show() {
        // Does nothing while a mode is held, including one passed to the constructor.
        if (mode == null) mode = host.startActionMode2(actionCallback)
    }

    fun hide() {
        mode?.finish()
        mode = null
    }

    private val actionCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(m: ActionMode, menu: Menu): Boolean {
            menu.add(0, 1, 0, R.string.metadata_submit)
            menu.add(0, 2, 0, R.string.action_delete)
            m.title = count.toString()
            return true
        }

        override fun onPrepareActionMode(m: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(m: ActionMode, item: MenuItem): Boolean {
            // Item 1 is submit; every other item, that is delete with id 2, goes to the secondary
            // handler.
            if (item.itemId == 1) host.onPrimaryClick() else host.onSecondaryClick()
            return true
        }

        override fun onDestroyActionMode(m: ActionMode) {
            // onBack runs only while the handler still holds the mode; clearing the mode
            // afterwards lets show start a new one.
            if (mode != null) callback?.onBack()
            mode = null
        }
    }
}

interface SubmissionClickListener {
    fun onPrimaryClick()
    fun onSecondaryClick()
}

interface SubmissionBinding {
    fun clear()
}
