/*
 * Runs a screen where the user enters keywords through an autocomplete field and a suggestion
 * panel, shows them as wrapping chips, and previews images in a carousel. onCreateView inflates
 * the binding and menu. onViewCreated then builds the chip list, wires listeners, builds the
 * carousel and subscribes to the view model, in that order, because the observers write into
 * keywordsAdapter and imageCarouselAdapter. User actions go into KeywordViewModel, and its
 * LiveData and flows come back to update chips, suggestions, images, title, loading view and
 * dialogs. The done menu item calls loadKeywords; a SuccessState passes its result to the
 * activity-scoped AcquisitionViewModel and navigates back.
 */
package com.miririx.contributor.fragments.keyword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.flexbox.FlexboxLayoutManager
import com.miririx.contributor.R
import com.miririx.contributor.views.KeywordSuggestion
import com.miririx.contributor.views.KeywordSuggestionsAutoComplete
import com.miririx.ui.enums.MediaTypeEnum

import app.core.AcquisitionDialog
import app.core.AcquisitionViewModel
import app.core.AdapterListener
import app.core.BaseFragment
import app.core.DebouncedQueryTextWatcher
import app.core.DisplayUtils
import app.core.ImageCarouselAdapter
import app.core.KeyboardUtils
import app.core.KeywordEntryBinding
import app.core.NavDirections as KeywordEntryDirections
import app.core.navigate
import com.miririx.ui.models.KeywordItem
import app.core.KeywordScreenData
import app.core.KeywordsAdapter
import app.core.NavigationTarget
import app.core.ResourceUtils
import app.core.ActionBar
import androidx.navigation.fragment.findNavController
import app.core.ScreenType
import app.core.SpacingItemDecorator
import app.core.ViewVisibility
import app.core.launchWithViewLifecycle

open class KeywordEntryFragment : BaseFragment() {
    /**
     * This is a cast, not a check: if the base class holds a view model of another type, reading
     * this throws ClassCastException.
     */
    override val viewModel get() = super.viewModel as KeywordViewModel
    override val screenInfo: NavigationTarget? get() = screenTarget()
    lateinit var binding: KeywordEntryBinding
    /**
     * Both adapters are lateinit and are set only in setupKeywordSuggestions and
     * setupImageCarousel, so any observer or listener that fires before those run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keywordsAdapter: KeywordsAdapter
    lateinit var imageCarouselAdapter: ImageCarouselAdapter
    /**
     * The instance is kept so that onPause removes the same object that was added; a fresh one
     * from globalLayoutListener() would not match and would stay registered.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds the dialog for both ErrorState and KeywordsErrorState, so a new dialog of either kind
     * first dismisses the previous one.
     */
    private var disconnectedDialog: AcquisitionDialog? = null;
    /**
     * Holds only the DisconnectedState dialog, so a disconnect dialog and an error dialog can be
     * open at once.
     */
    private var errorDialog: AcquisitionDialog? = null;
    /**
     * Scoped to the host activity, so the result handed over on success outlives this fragment
     * after navigateBack.
     */
    private val acquisitionViewModel: AcquisitionViewModel by activityViewModels()

    /**
     * The carousel starts with an empty list and gets its URLs later through setImageUrls.
     * Portrait and landscape item scale come from separate dimension resources.
     */
    open fun setupImageCarousel() {
        imageCarouselAdapter = ImageCarouselAdapter(R.layout.item_keyword_entry_image, ArrayList(), itemClickListener())
        binding.photoGallery.adapter = imageCarouselAdapter
        val portraitFactor =
            ResourceUtils.getFloat(
                requireContext(),
                R.dimen.keyword_entry_image_preview_scale_factor_portrait
            )
        val landscapeFactor =
            ResourceUtils.getFloat(
                requireContext(),
                R.dimen.keyword_entry_image_preview_scale_factor_landscape
            )
        binding.photoGallery.setItemScaleFactorPortrait(portraitFactor)
        binding.photoGallery.setItemScaleFactorLandscape(landscapeFactor)
        binding.photoGallery.setShouldAutoSizeItems(true)
    }

    override fun createViewModel(): KeywordViewModel {
        // Keyed to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        return ViewModelProvider(this, viewModelFactory).get(KeywordViewModel::class.java)
    }

    companion object {
        private val DEFAULT_SCREEN = NavigationTarget(ScreenType.KEYWORDS, MediaTypeEnum.IMAGE.displayName)
    }

    private fun observeFlows() {
        // Each flow gets its own launch because collect suspends until its flow ends, so a second
        // collect in the same coroutine would not start while the first flow is still open.
        launchWithViewLifecycle {
            viewModel.keywordState.collect { state ->
                handleState(state)
            }
        }

        launchWithViewLifecycle {
            viewModel.uiState.collect { visible ->
                ViewVisibility.setVisible(binding.makeCorrectContainer, visible)
            }
        }

    }

    fun handleState(state: KeywordState) {
        // Every branch except LoadingState and SuccessState hides the loading view. SuccessState
        // leaves it alone because the screen is navigating away.
        when (state) {
            is KeywordState.LoadingState -> {
                ViewVisibility.show(binding.stateLoading)
            }
            is KeywordState.ErrorState -> {
                ViewVisibility.hide(binding.stateLoading)
                disconnectedDialog?.dismiss()
                // createErrorDialog returns null when the fragment has no context; the safe calls
                // then skip show, and the field ends up null.
                disconnectedDialog = createErrorDialog(state.errorMessage)
                disconnectedDialog?.show()
            }
            is KeywordState.SuccessState -> {
                acquisitionViewModel.onQuoteDataIdsReceived(state.result)
                navigateBack()
            }
            is KeywordState.KeywordsErrorState -> {
                ViewVisibility.hide(binding.stateLoading)
                disconnectedDialog?.dismiss()
                // With an empty list the old dialog is still dismissed but no new one appears.
                if(state.keywordsToDelete.isNotEmpty()) {
                    disconnectedDialog = createMaxKeywordsDialog(state.keywordsToDelete) {
                        // On OK each removed keyword goes back into the chip list; for example
                        // ["a","b"] adds two chips, and refreshMenuState then recounts the title
                        // from the adapter.
                        state.keywordsToDelete.forEach { keywordsAdapter.add(KeywordItem(it)) }
                        refreshMenuState()
                    }
                    disconnectedDialog?.show()
                }
            }
            is KeywordState.DisconnectedState -> {
                ViewVisibility.hide(binding.stateLoading)
                errorDialog?.dismiss()
                errorDialog = createDisconnectedDialog()
                errorDialog?.show()
            }
            else -> {
                ViewVisibility.hide(binding.stateLoading)
            }
        }
    }

    fun bindViewModel() {
        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed and start again for a new view.
        viewModel.errorState.observe(viewLifecycleOwner) { suggestions ->
            binding.keywordAutoComplete.setKeywordSuggestions(suggestions)
        }

        viewModel.selectedKeywords.observe(viewLifecycleOwner) { viewState ->
            binding.hldKeywordSuggestion.viewState = viewState
        }

        viewModel.suggestions.observe(viewLifecycleOwner) { suggestions ->
            binding.hldKeywordSuggestion.setKeywords(suggestions)
        }

        viewModel.keywordsToDelete.observe(viewLifecycleOwner) { keywords ->
            keywordsAdapter.submitList(keywords)
            refreshMenuState()
        }

        viewModel.spellingErrors.observe(viewLifecycleOwner) { urlList ->
            setImageUrls(urlList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = KeywordEntryBinding.inflate(inflater, container, false)
        setupMenu(R.menu.fragment_keyword_entry)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup must run before bindViewModel, since the observers write into keywordsAdapter and
        // imageCarouselAdapter.
        setupKeywordSuggestions()
        bindListeners()
        setupImageCarousel()
        bindViewModel()

        view.isFocusableInTouchMode = true
        // With the root focused, the autocomplete field does not start focused, so its focus
        // listener does not expand the suggestion panel until the user taps it.
        view.requestFocus()
        observeFlows()
    }

    open fun refreshMenuState() {
        updateTitle(keywordsAdapter.itemCount)
        // invalidateOptionsMenu makes the activity rebuild the menu after the keyword count
        // changes.
        activity?.invalidateOptionsMenu()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the done item is handled here; returning false lets other handlers process any
        // other item.
        if (menuItem.itemId == R.id.action_done) {
            viewModel.loadKeywords()
            return true
        }
        return false
    }

    fun bindData(data: KeywordScreenData) {
        // This screen takes no extra data.
    }

    open fun setupKeywordSuggestions() {
        // FlexboxLayoutManager wraps chips onto new rows. The layout-change listener scrolls to
        // the bottom whenever the list lays out again, so the newest row stays in view.
        keywordsAdapter = KeywordsAdapter(KeywordsAdapter.Mode.Default)
        keywordsAdapter.setItemClickListener(keywordClickListener())
        binding.keywordSuggestions.adapter = keywordsAdapter
        val layoutManager = FlexboxLayoutManager(requireContext())
        binding.keywordSuggestions.layoutManager = layoutManager
        val itemMarginSize = resources.getDimensionPixelSize(R.dimen.keyword_suggestions_item_margins)
        binding.keywordSuggestions.addItemDecoration(SpacingItemDecorator(itemMarginSize))
        binding.keywordSuggestions.addOnLayoutChangeListener(layoutChangeListener())
    }

    open fun keywordClickListener(): AdapterListener.OnItemClickListener {
        return AdapterListener.OnItemClickListener { position ->
            val keywordItem = keywordsAdapter.currentList.getOrNull(position) ?: return@OnItemClickListener
            viewModel.fixSpellingErrors(listOf(keywordItem.keyword))
            binding.hldKeywordSuggestion.insertKeyword(keywordItem)
        }
    }

    open fun bindListeners() {
        binding.hldKeywordSuggestion.onKeywordSuggestionListener = suggestionListener()
        binding.hldKeywordSuggestion.onStateChangeListener = stateChangeListener()
        binding.keywordAutoComplete.onKeywordEnteredListener = keywordEnteredListener()
        binding.keywordAutoComplete.onFocusChangeListener = focusChangeListener()
        // Text from the watcher reaches the view model only through addKeyword; the fragment's
        // lifecycle is passed into the watcher with it.
        binding.keywordAutoComplete.queryTextWatcher = (DebouncedQueryTextWatcher(lifecycle) { queryText ->
            viewModel.addKeyword(queryText)
        })
        binding.buttonClear.setOnClickListener { viewModel.removeAllKeywords() }
        // First registration of the layout listener. The view exists here because this runs from
        // onViewCreated.
        layoutListener = globalLayoutListener()
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun setImageUrls(urlList: List<String>) {
        // A single image is shown CENTER_INSIDE; for any other count the scale type is left as it
        // was.
        if (urlList.size == 1) {
            imageCarouselAdapter.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        }
        imageCarouselAdapter.urlList = urlList
    }

    open fun updateTitle(keywordListCount: Int) {
        // Skips the title update while the activity is finishing.
        if (isActivityFinishing()) return
        activity?.title = viewModel.getHighlightedKeyword(
            keywordListCount,
            resources
        )
    }

    open fun hideKeyboard() {
        // Does nothing unless the field has focus, so callers can invoke it freely.
        if (!binding.keywordAutoComplete.hasFocus()) return
        binding.keywordAutoComplete.clearFocus()
        KeyboardUtils.hideKeyboard(context, binding.keywordAutoComplete)
    }

    fun focusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.hldKeywordSuggestion.expand()
        }
    }

    fun globalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every global layout; after the view is gone it returns without touching the
            // binding.
            val topView = view ?: return@OnGlobalLayoutListener
            val height = topView.height
            val width = topView.width
            // Drop-down takes half the view's height, but no more than 350dp
            val dropDownHeight = (height / 2).coerceAtMost(DisplayUtils.dpToPx(context, 350.0))
            binding.keywordAutoComplete.availableDropDownHeight = dropDownHeight
            binding.keywordAutoComplete.availableDropDownWidth = width
        }
    }

    open fun keywordEnteredListener(): KeywordSuggestionsAutoComplete.OnKeywordEnteredListener {
        return object : KeywordSuggestionsAutoComplete.OnKeywordEnteredListener {
            override fun onKeywordEntered(keywordString: String) {
                val keyword = KeywordItem(keywordString.orEmpty())
                // indexOf relies on KeywordItem equality, so a keyword already shown as a chip is
                // ignored.
                if (keywordsAdapter.indexOf(keyword) != -1) {
                    return
                }
                // The view model is told first, then the chip appears in the suggestion view.
                viewModel.deleteKeywords(listOf(keyword))
                binding.hldKeywordSuggestion.addKeyword(keyword)
            }
        }
    }

    fun suggestionListener(): KeywordSuggestion.OnKeywordSuggestionListener {
        return object : KeywordSuggestion.OnKeywordSuggestionListener {
            override fun onKeywordsAddAll(keywords: List<String>) {
                // Each string is wrapped as a KeywordItem, and the whole batch goes to the view
                // model in one call.
                val keywordItems = keywords.map { KeywordItem(it) }
                viewModel.deleteKeywords(keywordItems)
            }

            override fun onKeywordSelected(keyword: KeywordItem) {
                viewModel.deleteKeywords(listOf(keyword))
            }

            override fun onRemoveAllConfirmed() {
                viewModel.clearErrors()
            }

            override fun onRetryRequested() {
                viewModel.save()
            }
        }
    }

    fun stateChangeListener(): KeywordSuggestion.OnStateChangeListener {
        return object : KeywordSuggestion.OnStateChangeListener {
            override fun onStateChanged(state: KeywordSuggestion.ExpandState) {
                // MAXIMIZING hides the keyboard before the panel grows. MAXIMIZED and MINIMIZED
                // scroll to the bottom once the size has settled. Any other state does nothing.
                when (state) {
                    KeywordSuggestion.ExpandState.MAXIMIZING -> {
                        hideKeyboard()
                    }
                    KeywordSuggestion.ExpandState.MAXIMIZED,
                    KeywordSuggestion.ExpandState.MINIMIZED -> {
                        binding.scroller.fullScroll(View.FOCUS_DOWN)
                    }
                    else -> {}
                }
            }
        }
    }

    fun layoutChangeListener(): View.OnLayoutChangeListener {
        // All nine layout arguments are ignored; any layout pass scrolls to the bottom.
        return View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.scroller.fullScroll(View.FOCUS_DOWN)
        }
    }

    fun itemClickListener(): ImageCarouselAdapter.ItemClickListener {
        return ImageCarouselAdapter.ItemClickListener { _, _, item ->
            if (isActivityFinishing()) return@ItemClickListener
            hideKeyboard()
            // Opens media details with a one-element URL array and start index 0; a null item
            // becomes an empty string.
            findNavController().navigate(KeywordEntryDirections.toMediaDetails(0, mediaUrlList = arrayOf(item.orEmpty())))
        }
    }

    fun screenTarget(): NavigationTarget {
        // Always returns the same image keyword target, whatever state the screen is in.
        return DEFAULT_SCREEN
    }

    override fun setBackCallback(actionBar: ActionBar) {
        // Shows the up arrow in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun onPause() {
        // Removed before super.onPause and added again in onResume, so the listener runs only
        // while the fragment is resumed.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun createDisconnectedDialog(): AcquisitionDialog? {
        // Returns null when the fragment is not attached; callers use safe calls, so no dialog is
        // shown then.
        return context?.let {
            AcquisitionDialog.Builder(it)
                .title(R.string.common_disconnected_title)
                .content(R.string.common_disconnected_message)
                .positiveText(android.R.string.ok)
                .cancelable(true)
                .onPositive(AcquisitionDialog.DismissListener { dialog, _ ->
                    dialog.dismiss()
                })
                .build()
        }
    }

    /**
     * Open so subclasses can change how error messages are presented.
     */
    open fun createErrorDialog(messageString: String): AcquisitionDialog? {
        return context?.let {
            AcquisitionDialog.Builder(it)
                .title(R.string.common_error)
                .content(messageString)
                .positiveText(android.R.string.ok)
                .cancelable(true)
                .onPositive(AcquisitionDialog.DismissListener { dialog, _ ->
                    dialog.dismiss()
                })
                .build()
        }
    }

    /**
     * The content is the resource text, a space, then the keywords joined by ", ", e.g.
     * ["cat","dog"] gives "... cat, dog". The OK handler runs positiveAction and does not itself
     * dismiss the dialog.
     */
    open fun createMaxKeywordsDialog(keywords: List<String>, positiveAction: () -> Unit): AcquisitionDialog? {
        return context?.let {

            AcquisitionDialog.Builder(it)
                .title(R.string.uploads_media_selection_max_title)
                .content(resources.getString(R.string.invalid_keywords_have_been_removed) +" "+ keywords.joinToString(", "))
                .positiveText(android.R.string.ok)
                .cancelable(true)
                .onPositive(AcquisitionDialog.DismissListener { _, _ ->
                    positiveAction()
                })
                .build()
        }
    }
}
