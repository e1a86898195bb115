/*
 * Shows a list of categories to pick from and switches between loading, empty, error, disconnected
 * and list views through the overridden state callbacks. The view model is scoped to the activity
 * and primed with the navigation arguments before use. Item clicks go to that view model, which
 * holds the selection. The done action copies the selection into a second activity-scoped view
 * model and goes back, so the calling screen can read it there; that action is shown only while
 * the list is visible.
 */
package com.miririx.contributor.fragments.category_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import common.BaseFragment
import common.CategoriesViewModel
import common.Category
import common.CategoryAdapter
import common.CategorySelectionArgs
import common.CategorySelectionViewModel
import common.CategorySpec
import common.CategoryViewHolder
import common.ClickUtils.setOnRetryListener
import common.DisconnectedException
import common.FragmentCategorySelectionBinding
import common.R
import common.SpecType
import common.VisibilityUtils.hide
import common.VisibilityUtils.setVisible
import common.VisibilityUtils.show

open class CategorySelectionFragment : BaseFragment<List<Category>, CategorySelectionViewModel>() {
  companion object {
    /**
     * Lazy and held in the companion, so every instance of this fragment shares the same spec
     * object.
     */
    val spec: CategorySpec by lazy { CategorySpec(SpecType.CATEGORIES) }
  }

  // Shared with the activity so the selection reaches the calling screen
  private val categoriesViewModel by activityViewModels<CategoriesViewModel>()

  lateinit var binding: FragmentCategorySelectionBinding

  val args by navArgs<CategorySelectionArgs>()

  private lateinit var adapter: CategoryAdapter

  override val spec: CategorySpec
    get() = CategorySelectionFragment.spec

  /**
   * Because the provider is keyed to the activity, a recreated fragment gets the same view model
   * back; the apply block still runs on each call, so the current arguments are applied again.
   */
  override fun createViewModel(): CategorySelectionViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CategorySelectionViewModel::class.java]
      .apply {
        setFetchType(args.isKeyword)
        setPreselectedIds(args.preselectedCategories.toList())
      }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentCategorySelectionBinding.inflate(inflater, container, false)
    inflateLayout(R.layout.fragment_category_selection)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupAdapter()
    setupStateViews()
  }

  open fun setupAdapter() {
    adapter = CategoryAdapter()
    adapter.setItemClickListener(createItemClickListener())
    // Inside this block a bare adapter refers to the RecyclerView's own property, so the
    // fragment's field has to be reached through the qualified this.
    with(binding.rvCategories) {
      adapter = this@CategorySelectionFragment.adapter
    }
  }

  open fun setupStateViews() {
    binding.errorView.setOnRetryListener(createRetryClickListener())
    binding.stateDisconnected.setOnRetryListener(createRetryClickListener())
  }

  override fun onOptionsItemSelected(menuItem: MenuItem): Boolean =
      when (menuItem.itemId) {
        R.id.action_done -> {
          categoriesViewModel.setSelectedCategories(viewModel.selectedItems)
          // Leave only after the selection has been stored, so the previous screen can already
          // read it.
          activity?.onBackPressed()
          true
        }
        else -> false
      }

  override fun onPrepareOptionsMenu(menu: Menu) {
    val saveItem: MenuItem? = menu.findItem(R.id.action_done)
    // The list is only shown by showCategories, which calls invalidateOptionsMenu afterwards, so
    // this check runs again once data arrives.
    saveItem?.isVisible = binding.rvCategories.isVisible
  }

  override fun showLoading(isLoading: Boolean) {
    // hideAllStates leaves stateLoading alone, so this call alone decides whether the loading view
    // shows; with false, every state view stays hidden.
    hideAllStates()
    binding.stateLoading.setVisible(isLoading)
  }

  override fun showEmpty() {
    hideAllStates()
    binding.emptyView.show()
  }

  override fun showError(throwable: Throwable) {
    super.showError(throwable)
    hideAllStates()
    // A lost connection gets its own view, while any other error shows the generic error view;
    // both have the same retry action.
    if (throwable is DisconnectedException) {
      binding.stateDisconnected.show()
    } else {
      binding.errorView.show()
    }
  }

  override fun showData(list: List<Category>) {
    showCategories(list)
  }

  open fun showCategories(data: List<Category>) {
    hideAllStates()
    binding.rvCategories.show()
    adapter.updateList(data)
    activity?.invalidateOptionsMenu()
  }

  fun hideAllStates() {
    binding.stateDisconnected.hide()
    binding.errorView.hide()
    binding.emptyView.hide()
    binding.rvCategories.hide()
  }

  override fun onSetupActionBar(actionBar: ActionBar) {
    with(actionBar) {
      setTitle(R.string.category_selection_title)
      setDisplayHomeAsUpEnabled(true)
    }
  }

  /**
   * Passes the clicked adapter position straight to the view model, which tracks which items are
   * selected.
   */
  fun createItemClickListener() = CategoryViewHolder.ClickListener { position ->
    viewModel.onCategoryClicked(position)
  }

  open fun createRetryClickListener(): View.OnClickListener = View.OnClickListener {
    viewModel.retry()
  }
}
