/*
 * Abstract base fragment that brings together a lazily created view model, view-state rendering,
 * toolbar binding, menu registration, toasts and navigation helpers. In onViewCreated it runs
 * onViewCreatedHook with the injected analytics manager, then observes viewModel.state on the view
 * lifecycle, then binds the toolbar if autoLoad is set. handleViewState routes each UiState to
 * open hooks that subclasses override: onLoading, setLoading, onDataLoaded, onEmpty and
 * onErrorReceived. Injection must finish before onViewCreated, because reading an unset lateinit
 * field throws.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.newrelic.agent.android.tracing.Trace
import javax.inject.Inject

@Instrumented
abstract class BaseFragment : Fragment(), NavigatorHolder, ToolbarDelegate, TrackingDelegate,
    TraceFieldInterface {

    override var toolbarController: Navigator? = null
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before injection;
     * analyticsManager is read in onViewCreated.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analyticsManager: AnalyticsManager
    // Whether the toolbar gets bound once the view is created.
    var autoLoad = true
    private var trace: Trace? = null
    /**
     * Holds the last toast shown so that a new one replaces it and onDestroyView can cancel it.
     */
    private var toast: Toast? = null

    /**
     * createViewModel runs at most once, on the first read of viewModel. A subclass that overrides
     * viewModel bypasses this holder.
     */
    private val viewModelLazy = lazy { createViewModel() }
    protected open val viewModel: BaseUserViewModel get() = viewModelLazy.value

    /**
     * Does nothing while detached (context is null). Otherwise it cancels any previous toast
     * before showing the new one.
     */
    open fun showToast(text: String, duration: Int) {
        if (context != null) {
            toast?.cancel()
            toast = Toast.makeText(context, text, duration)
            toast?.show()
        }
    }

    /**
     * Must run after the view exists, since viewLifecycleOwner throws before that. The cast throws
     * if the state emits something other than a UiState.
     */
    open fun observeViewState() {
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            handleViewState(viewState as UiState)
        }
    }

    /**
     * The first matching branch wins, and a state matching none of them is ignored. Loading calls
     * only onLoading, while Error, LoadedState and LoadStateContent go through helpers that clear
     * loading first.
     */
    fun handleViewState(viewState: UiState) {
        when {
            viewState is UiState.LoadStateLoading -> onLoading()
            viewState is UiState.LoadStateError -> setLoading(true)
            viewState is UiState.Error -> showError(viewState.throwable)
            viewState is UiState.LoadedState -> showData(viewState.data)
            viewState is UiState.LoadStateContent -> showContent()
        }
    }

    /**
     * A NavHostController pops through NavigationController.popBackStack; any other controller
     * pops directly.
     */
    open fun navigateBack() {
        findNavController().run {
            if (this is NavHostController) NavigationController.popBackStack(this)
            else popBackStack()
        }
    }

    fun invalidateMenu() {
        activity?.invalidateOptionsMenu()
    }

    open fun setLoading(isLoading: Boolean) {}

    open fun onLoading() {}

    /**
     * Loading is switched off before onDataLoaded, so overrides run with the loading UI already
     * cleared; showContent and showError follow the same order.
     */
    open fun showData(data: Any?) {
        setLoading(false)
        onDataLoaded(data)
    }

    fun showContent() {
        setLoading(false)
        onEmpty()
    }

    open fun onDataLoaded(data: Any?) {}

    open fun onEmpty() {}

    fun showError(error: Throwable) {
        setLoading(false)
        onErrorReceived(error)
    }

    open fun onErrorReceived(throwable: Throwable) {}

    override fun onResumeContent() {
        super.onResumeContent()
    }

    override fun _nr_setTrace(newTrace: Trace?) {
        try {
            this.trace = newTrace
        } catch (_: Exception) {

        }
    }

    /**
     * Navigates only if the current destination offers destination.actionId. For example, after a
     * first tap has already moved on, a second call finds no such action and does nothing; a null
     * current destination is also ignored.
     */
    open fun navigateTo(destination: NavDirections) {
        val navController = findNavController()
        navController.currentDestination
            ?.getAction(destination.actionId)
            ?.also {
                navController.navigate(destination)
            }
    }

    protected abstract fun createViewModel(): BaseUserViewModel

    override fun onAttach(context: Context) {
        FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    /**
     * A toast still on screen is cancelled once the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toast?.cancel()
    }

    /**
     * The order is fixed: the hook runs, then state observation begins, then the toolbar is bound
     * when autoLoad is true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedHook(analyticsManager, view, savedInstanceState)

        observeViewState()

        if (autoLoad) bindToolbar()
    }

    open fun onOptionsMenuCreated(menu: Menu) {}

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        onResumeContent()
    }

    override fun onStop() {
        super.onStop()
    }

    open fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * A detached fragment (activity is null) counts as finishing.
     */
    open fun isActivityFinishing() = activity?.isFinishing ?: true

    /**
     * Must be called after the view is created, because the provider is tied to
     * viewLifecycleOwner. The menu appears only while that lifecycle is RESUMED and is removed
     * with the view. Each call registers another provider.
     */
    fun setupMenu(
        @MenuRes menuRes: Int
    ) {
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return this@BaseFragment.onMenuItemSelected(menuItem)
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                inflateMenu(menuRes, menu, menuInflater)
            }

            // Runs on every menu prepare pass, not just once after inflation.
            override fun onPrepareMenu(menu: Menu) {
                onOptionsMenuCreated(menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun getToolbar(): Toolbar? {
        return super.getToolbar()
    }

    override fun attachToolbar(toolbar: Toolbar) {
        super.attachToolbar(toolbar)
    }

    override fun bindToolbar() {
        super.bindToolbar()
    }

    override fun setBackCallback(toolbar: ActionBar) {
        super.setBackCallback(toolbar)
    }

    open fun inflateMenu(
        @MenuRes menuRes: Int,
        menu: Menu,
        menuInflater: MenuInflater
    ) {
        menuInflater.inflate(menuRes, menu)
    }

    override fun handleBack(onOptionsMenuProvider: OptionsMenuProvider): Boolean {
        return super.handleBack(onOptionsMenuProvider)
    }

}
