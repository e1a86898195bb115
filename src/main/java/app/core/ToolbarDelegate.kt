/*
 * Gives a Fragment default toolbar wiring. It finds tb_toolbar in the fragment's layout, makes it
 * the hosting AppCompatActivity's action bar, then passes that bar to an overridable back hook.
 * Each step casts to Fragment and AppCompatActivity, so any other implementer gets silent no-ops.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

interface ToolbarDelegate {
    var toolbarController: Navigator?

    fun getToolbar(): Toolbar? = (this as? Fragment)?.view?.findViewById(R.id.tb_toolbar)

    fun attachToolbar(toolbar: Toolbar) {
        ((this as? Fragment)?.activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

    /**
     * Attaches first so supportActionBar is the bar built over this toolbar; before the view
     * exists both steps find nothing.
     */
    fun bindToolbar() {
        getToolbar()?.let { attachToolbar(it) }
        ((this as? Fragment)?.activity as? AppCompatActivity)?.supportActionBar?.let { setBackCallback(it) }
    }

    fun setBackCallback(toolbar: ActionBar) {}

    /**
     * Only reports whether the provider shows a back button; it performs no navigation itself.
     */
    fun handleBack(onOptionsMenuProvider: OptionsMenuProvider): Boolean = onOptionsMenuProvider.isBackButtonVisible()
}

/** The toolbar as a property, as Kotlin callers read it. */
val ToolbarDelegate.toolbar: Toolbar? get() = getToolbar()
