/*
 * Base fragment that connects a view model's state stream to overridable rendering, loading and
 * error hooks. onViewCreated runs the analytics hook, builds the view model, starts observing its
 * state and then sets up the toolbar, in that order. Loaded states clear loading and then call
 * renderData, and error states clear loading through showError. analyticsManager must be assigned
 * before onViewCreated, because the lateinit read there throws otherwise.
 */
package app.core

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
abstract class MvvmFragment : Fragment(), NavigatorHolder, ToolbarDelegate, TrackingDelegate, TraceFieldInterface {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: BaseUserViewModel

    lateinit var analyticsManager: AnalyticsManager

    override var toolbarController: Navigator? = null

    abstract fun renderData(data: Any?)
    abstract fun createViewModel(): BaseUserViewModel

    private var toast: Toast? = null

    open fun onDataLoaded(data: Any?) {
        setLoading(false)
        renderData(data)
    }

    /**
     * Checks the state in order, and any UiState other than these three is ignored.
     */
    open fun onViewStateObserved(viewState: UiState) {
        if (viewState is UiState.LoadStateError)
            setLoading(true)
        else if (viewState is UiState.Error) {
            showError(viewState.throwable)
        } else if (viewState is UiState.LoadedState) {
            onDataLoaded(viewState.data)
        }
    }

    open fun setLoading(isLoading: Boolean) {}

    open fun showError(throwable: Throwable) {
        setLoading(false)
    }

    open fun observeViewState() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // each recreated view registers a fresh one. The cast throws ClassCastException if the
        // stream emits a non-UiState value.
        viewModel.state.observe(viewLifecycleOwner, Observer<Any?> { viewState -> onViewStateObserved(viewState as UiState) })
    }

    open fun trackViewCreated(analyticsManager: AnalyticsManager, view: View, savedInstanceState: Bundle?) {
        onViewCreatedHook(analyticsManager, view, savedInstanceState)
    }

    open fun setupToolbar() {
        bindToolbar()
    }

    open fun onScreenStart() {
        onResumeContent()
    }

    private var trace: Trace? = null
    override fun _nr_setTrace(newRelicTrace: Trace?) {
        try {
            this.trace = newRelicTrace
        } catch (e: Exception) {
        }
    }

    fun setToolbar(toolbar: Toolbar) {
        attachToolbar(toolbar)
    }

    fun setActionBar(actionBar: ActionBar) {
        setBackCallback(actionBar)
    }

    override fun getToolbar(): Toolbar? {
        return super.getToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackViewCreated(analyticsManager, view, savedInstanceState)
        // Must come before observeViewState, which reads the lateinit viewModel.
        viewModel = createViewModel()
        observeViewState()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        onScreenStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toast?.cancel()
    }

    /**
     * Set a MenuProvider for your Fragment
     * @param menuRes the menu resource to inflate
     */
    fun setMenuProvider(menuRes: Int) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val host = requireActivity()
        // With viewLifecycleOwner and RESUMED, the menu shows only while resumed and is removed
        // when the view is destroyed, so call this only after the view exists.
        host.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clears existing items so that only this resource's items appear.
                menu.clear()
                menuInflater.inflate(menuRes, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning true reports every item as handled.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
