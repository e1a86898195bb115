/*
 * Gives MVVM screens a shared lifecycle. The view model is created lazily. The action bar and a
 * menu hook are set up once the view exists. A state observer turns the view model's UiState into
 * render calls, and the screen is tracked on resume. Subclasses supply the view model and the
 * render methods. Data is the type that LoadedState content is cast to before renderData.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import javax.inject.Inject

abstract class BaseMvvmFragment<Data, VM : BaseUserViewModel> : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Created on the first read of viewModel, which onViewCreated performs at the latest.
     */
    private val viewModelLazy = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    @LayoutRes
    private var layoutId = 0

    abstract fun createViewModel(): VM

    protected abstract fun getScreen(): NavigationTarget?

    abstract fun renderLoading(isLoading: Boolean)

    abstract fun renderData(data: Data)

    abstract fun renderEmpty()

    open fun renderError(throwable: Throwable) {
        renderLoading(false)
    }

    open fun configureActionBar(actionBar: ActionBar) {}

    open fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    fun setLayoutId(@LayoutRes id: Int) {
        layoutId = id
    }

    /**
     * Navigation counts as blocked whenever the fragment is not resumed, for instance while paused
     * or stopped.
     */
    fun isNavigationBlocked(): Boolean = !isResumed

    fun navigate(directions: NavDirections) {
        val navController = findNavController()
        // Navigates only when the current destination defines the action. Otherwise the call does
        // nothing, which avoids the exception NavController throws for an action unknown at the
        // current destination, such as on a second quick tap.
        if (navController.currentDestination?.getAction(directions.actionId) != null) navController.navigate(directions)
    }

    override fun onAttach(context: Context) {
        FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.let { configureActionBar(it) }
        // Bound to the view lifecycle at RESUMED, so the provider is active only while resumed and
        // goes away with the view. onCreateMenu adds no items, so the hook only answers items
        // already in the activity's menu.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = this@BaseMvvmFragment.onMenuItemSelected(menuItem)
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed and a
        // recreated view receives the latest state again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.LoadStateLoading, is UiState.LoadStateError -> renderLoading(true)
                is UiState.Error -> renderError(state.throwable)
                is UiState.LoadStateContent -> { renderLoading(false); renderEmpty() }
                is UiState.LoadedState -> {
                    renderLoading(false)
                    val data = state.data
                    // A null value or an empty collection renders the empty view: emptyList()
                    // calls renderEmpty, while listOf(x) or any non-collection value goes to
                    // renderData through an unchecked cast.
                    if (data == null || (data as? Collection<*>)?.isEmpty() == true) renderEmpty() else renderData(data as Data)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screens whose getScreen returns null are not tracked.
        getScreen()?.let { analyticsManager.trackScreen(it) }
    }
}
