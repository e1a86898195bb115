/*
 * Base fragment that gets its view model lazily from the subclass, can inflate an options menu,
 * and turns the view model's state into calls to overridable display hooks. FragmentHooks.onAttach
 * runs before the superclass attach. Once the view exists, the action bar is passed to createMenu,
 * and the view model's state LiveData is observed for the view's lifetime. Each state then becomes
 * a call to showLoading, showError, showEmpty or showData.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class OtoFragment : Fragment() {

    /**
     * Kotlin lateinit: reading it through getViewModelFactory before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Zero means no menu. setMenuRes(0) turns the options menu off, and onCreateOptionsMenu then
     * inflates nothing.
     */
    @MenuRes
    private var menuRes = 0

    /**
     * createViewModel runs once, on the first read of screenViewModel; onViewCreated makes that
     * read at the latest, when it starts observing.
     */
    private val viewModelLazy = lazy { createViewModel() }
    val screenViewModel: BaseUserViewModel get() = viewModelLazy.value

    abstract fun createViewModel(): BaseUserViewModel

    abstract fun getState(): Any?

    fun getViewModelFactory(): ViewModelProvider.Factory = factory

    fun setMenuRes(@MenuRes res: Int) {
        menuRes = res
        @Suppress("DEPRECATION")
        setHasOptionsMenu(res != 0)
    }

    open fun createMenu(actionBar: ActionBar) {}

    open fun showLoading(isLoading: Boolean) {}

    open fun showData(data: Any?) {}

    open fun showEmpty() {}

    /**
     * The default only hides loading, so an override that skips super has to hide loading itself.
     */
    open fun showError(throwable: Throwable) {
        showLoading(false)
    }

    override fun onAttach(context: Context) {
        FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menuRes != 0) inflater.inflate(menuRes, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.let { createMenu(it) }
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // when a new view is created.
        screenViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.LoadStateLoading, is UiState.LoadStateError -> showLoading(true)
                is UiState.Error -> showError(state.throwable)
                is UiState.LoadStateContent -> { showLoading(false); showEmpty() }
                is UiState.LoadedState -> {
                    showLoading(false)
                    // An empty Collection shows the empty state. Any other value goes to showData,
                    // including a non-empty list, a non-collection object and null.
                    if ((state.data as? Collection<*>)?.isEmpty() == true) showEmpty() else showData(state.data)
                }
            }
        }
    }
}
