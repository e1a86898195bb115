/*
 * Shows a list of categories the user can toggle and returns the chosen ids to the screen that
 * opened it. The screen view model is built in createViewModel from the ids passed in the
 * navigation arguments, and it receives every item click and retry tap. The base fragment's show
 * callbacks swap which state view is visible. Tapping done hands the view model's current
 * selection to the activity-scoped shared view model and then navigates back, so the result
 * outlives this fragment.
 */
package com.miririx.contributor.fragments.metadata.category_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.CategorySelectionAdapter
import app.core.CategorySelectionFragmentArgs
import app.core.CategorySelectionSharedViewModel
import app.core.CategorySelectionViewModel
import app.core.CategoryUiModel
import app.core.CategoryViewHolder
import app.core.ConnectionErrorThrowable
import app.core.FragmentCategorySelectionBinding
import app.core.OtoFragment
import app.core.State
import app.core.StateType
import app.core.ActionBar
import app.core.ViewClickHelper
import app.core.ViewVisibility
import com.miririx.contributor.R

open class CategorySelectionFragment : OtoFragment() {
    lateinit var binding: FragmentCategorySelectionBinding
    private lateinit var adapter: CategorySelectionAdapter
    /**
     * Scoped to the activity, so the screen that receives the selection can reach the same
     * instance after this fragment is gone.
     */
    private val viewModel: CategorySelectionSharedViewModel by activityViewModels()
    override fun getState() = categoryState
    val args by navArgs<CategorySelectionFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before any data arrives, because showCategories calls submitList
        // on the lateinit adapter and would throw if it were still unset.
        setupAdapter()
        setupClickListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here because onViewCreated and every show method read it, and
        // onCreateView always runs before them.
        binding = FragmentCategorySelectionBinding.inflate(inflater, container, false)
        setMenuRes(R.menu.fragment_category_selection)
        return binding.root
    }

    /**
     * The view model starts from the ids the caller passed in the navigation arguments, so an
     * earlier selection carries over into this screen.
     */
    override fun createViewModel() = ViewModelProvider(this, getViewModelFactory())
        .get(CategorySelectionViewModel::class.java)
        .also { it.setSelectedCategoryIds(args.selectedCategoryIds.toList()) }

    override fun createMenu(actionBar: ActionBar) {
        actionBar.run {
            setTitle(R.string.category_selection_title)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        hideAllStates()
        ViewVisibility.setVisible(binding.stateLoading, isLoading)
    }

    override fun showData(data: Any?) {
        // The cast is unchecked: data that is not a list fails here, and the element types are not
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        showCategories(data as List<CategoryUiModel>)
    }

    override fun showEmpty() {
        hideAllStates()
        ViewVisibility.show(binding.emptyView)
    }

    override fun showError(throwable: Throwable) {
        // The base handling runs first, and only then are the state views swapped.
        super.showError(throwable)
        hideAllStates()
        // Connection errors get the disconnected view, and every other throwable gets the generic
        // error view. Both views offer retry.
        if (throwable is ConnectionErrorThrowable) {
            ViewVisibility.show(binding.stateDisconnected)
        } else {
            ViewVisibility.show(binding.errorView)
        }
    }

    open fun setupAdapter() {
        adapter = CategorySelectionAdapter().apply {
            setOnCategoryClickListener(getItemClickListener())
        }
        binding.rvCategories.adapter = adapter
    }

    open fun setupClickListeners() {
        // Both error views share one retry action, which goes to the view model's onRetryClicked.
        ViewClickHelper.setOnRetryListener(binding.errorView, getRetryClickListener())
        ViewClickHelper.setOnRetryListener(binding.stateDisconnected, getRetryClickListener())
    }

    /**
     * Hides the four content views, so each show method that calls it first leaves only its own
     * view visible.
     */
    fun hideAllStates() {
        binding.run {
            ViewVisibility.hide(stateDisconnected)
            ViewVisibility.hide(errorView)
            ViewVisibility.hide(emptyView)
            ViewVisibility.hide(rvCategories)
        }
    }

    open fun showCategories(data: List<CategoryUiModel>) {
        hideAllStates()
        ViewVisibility.show(binding.rvCategories)
        adapter.submitList(data)
        // Forces onPrepareOptionsMenu to run again, so the done action can appear now that the
        // list is visible.
        activity?.invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The done action is visible only while the category list is visible.
        menu.findItem(R.id.action_done)?.isVisible = binding.rvCategories.isVisible
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_done -> {
                // The selection goes to the shared view model first, and then the fragment
                // navigates back. Returning true marks the item as handled, while any other item
                // returns false.
                viewModel.onDone((screenViewModel as CategorySelectionViewModel).getSelectedCategoryIds())
                activity?.onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * The view model receives only the adapter position, not the category object.
     */
    fun getItemClickListener(): CategoryViewHolder.OnCategoryClickListener =
        CategoryViewHolder.OnCategoryClickListener { position ->
            (screenViewModel as CategorySelectionViewModel).onCategorySelected(position)
        }

    open fun getRetryClickListener(): View.OnClickListener = View.OnClickListener {
        (screenViewModel as CategorySelectionViewModel).onRetryClicked()
    }

    companion object {
        /**
         * The companion object creates this once, on first access, and every instance of the
         * fragment shares it.
         */
        val categoryState: State by lazy { State(StateType.CATEGORIES) }
    }
}
