/*
 * The subclass supplies the presenter, which is created lazily, and FragmentHooks runs before the
 * superclass attach. When the view is created, the action bar goes to onActionBarCreated, and a
 * menu provider sends item clicks to onMenuItemSelected. The presenter's state is turned into
 * calls to the loading, error, empty and data hooks. onResume reports the screen target, when
 * there is one, to analytics.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** A screen driven by a presenter view model: its state is rendered as loading, data, empty or error. */
abstract class PresenterFragment<Data, P : BaseUserViewModel> : Fragment() {
    /**
     * Both lateinit fields throw if read before they are assigned. analyticsManager is read on
     * every resume, so it must be set before the first one.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analyticsManager: AnalyticsManager

    private val presenterLazy = lazy { createPresenter() }
    val presenter: P get() = presenterLazy.value
    private var toolbarVisible = true

    abstract fun createPresenter(): P

    abstract fun getScreenTarget(): NavigationTarget?

    abstract fun onDataLoaded(data: Data)

    open fun onLoadingChanged(isLoading: Boolean) {}

    open fun onEmpty() {}

    open fun onError(throwable: Throwable) {
        onLoadingChanged(false)
    }

    open fun onActionBarCreated(actionBar: ActionBar) {}

    open fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    open fun isToolbarEnabled(): Boolean = toolbarVisible

    fun setToolbarVisible(visible: Boolean) {
        toolbarVisible = visible
    }

    fun setContentLayout(layoutId: Int) {}

    fun navigateDirect(directions: NavDirections) {
        val navController = findNavController()
        // Only navigates when the current destination defines the action. NavController.navigate
        // would throw for an unknown action, for example after a double tap has already left this
        // destination.
        if (navController.currentDestination?.getAction(directions.actionId) != null) navController.navigate(directions)
    }

    override fun onAttach(context: Context) {
        FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.let { onActionBarCreated(it) }
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = this@PresenterFragment.onMenuItemSelected(menuItem)
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        presenter.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.LoadStateLoading, is UiState.LoadStateError -> onLoadingChanged(true)
                is UiState.Error -> onError(state.throwable)
                is UiState.LoadStateContent -> { onLoadingChanged(false); onEmpty() }
                is UiState.LoadedState -> {
                    onLoadingChanged(false)
                    // Unlike OtoFragment, only null counts as empty here, so an empty list still
                    // reaches onDataLoaded. The cast is unchecked, so a value of the wrong type
                    // fails only where Data is used.
                    if (state.data == null) onEmpty() else onDataLoaded(state.data as Data)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getScreenTarget()?.let { analyticsManager.trackScreen(it) }
    }
}

/**
 * Resets the presenter only when it is an UploadJob; for any other presenter the click does
 * nothing.
 */
fun PresenterFragment<*, *>.createRetryListener() = View.OnClickListener { (presenter as? UploadJob)?.reset() }
