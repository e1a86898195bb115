/*
 * A screen that shows one view model's loaded data: onAttach injects it, onViewCreated configures
 * the action bar, adds a menu provider and starts observing, and onResume reports the screen. The
 * observed UiState becomes calls to showLoading, showError, showEmpty or showData, which
 * subclasses override. createScrollListener adds paging for lists whose view model is a
 * PagedSource.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririx.contributor.activities.main.MainActivity
import javax.inject.Inject

abstract class BaseDataFragment<Data, VM : BaseUserViewModel> : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analyticsManager: AnalyticsManager

    private val viewModelLazy = lazy { createViewModel() }
    /**
     * Created by the subclass on first read and kept for the fragment's life.
     */
    val viewModel: VM get() = viewModelLazy.value

    @MenuRes
    private var menuRes = 0

    abstract fun createViewModel(): VM

    /**
     * The view model whose state is observed; defaults to viewModel.
     */
    open fun screenViewModel(): BaseUserViewModel = viewModel

    abstract fun screenInfo(): NavigationTarget?

    open fun configureActionBar(actionBar: ActionBar) {}

    open fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    open fun showLoading(isLoading: Boolean) = onLoadingStateChanged(isLoading)

    open fun onLoadingStateChanged(isLoading: Boolean) {}

    /**
     * True whenever the fragment isn't resumed, for example after onPause.
     */
    fun shouldBlockNavigation(): Boolean = !isResumed

    fun navigate(action: NavAction) = findNavController().navigate(action)

    fun isTablet(): Boolean = DeviceUtils.isTablet(requireContext())

    /**
     * Opens the upload screen only when the host is MainActivity; elsewhere a click does nothing.
     */
    fun callToActionListener() = View.OnClickListener { (activity as? MainActivity)?.openUpload() }

    fun createScrollListener(layoutManager: LinearLayoutManager) = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Asks for the next page when scrolling down within two items of the end, so with 20
            // items it fires once item 18 is visible. It can fire on every such scroll event, and
            // it does nothing unless the view model is a PagedSource.
            if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) (viewModel as? PagedSource)?.loadNextPage()
        }
    }

    abstract fun showData(data: Data)

    open fun showEmpty() {}

    /**
     * The default only stops the loading indicator.
     */
    open fun showError(throwable: Throwable) {
        showLoading(false)
    }

    /**
     * Read when the menu is next created; 0 adds no items.
     */
    fun setMenuResource(@MenuRes res: Int) {
        menuRes = res
    }

    @Suppress("UNCHECKED_CAST")
    open fun setupObservers() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        screenViewModel().state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.LoadStateLoading, is UiState.LoadStateError -> showLoading(true)
                is UiState.Error -> showError(state.throwable)
                is UiState.LoadStateContent -> { showLoading(false); showEmpty() }
                is UiState.LoadedState -> {
                    showLoading(false)
                    val data = state.data
                    // Null data or an empty collection, such as an empty list, shows the empty
                    // state; anything else is cast unchecked to Data.
                    if (data == null || (data as? Collection<*>)?.isEmpty() == true) showEmpty() else showData(data as Data)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.let { configureActionBar(it) }
        // Tied to the view lifecycle at RESUMED: the items show only while the fragment is resumed
        // and are removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                if (menuRes != 0) menuInflater.inflate(menuRes, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = this@BaseDataFragment.onMenuItemSelected(menuItem)
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        screenInfo()?.let { analyticsManager.trackScreen(it) }
    }
}
