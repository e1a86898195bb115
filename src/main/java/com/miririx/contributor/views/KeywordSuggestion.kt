/*
 * Shows suggested keywords as chips, either as a wrapping flexbox grid or as a single horizontal
 * row, with both lists backed by one shared adapter. Callers supply keywords through setKeywords
 * and change viewState. Every such change goes through refreshState, which picks the loading,
 * error, empty or content layout and then updates the header count. The toggle animates this
 * view's height in two sequential steps and reports MINIMIZING/MAXIMIZING, then
 * MINIMIZED/MAXIMIZED, to OnStateChangeListener. The add-all and remove-all confirmation dialogs
 * are built lazily, and user choices leave through OnKeywordSuggestionListener.
 */
package com.miririx.contributor.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.AcquisitionDialog
import android.animation.AnimatorListenerAdapter as AnimatorListener
import com.miririx.contributor.R.string as CommonStringResources
import com.miririx.contributor.R.dimen as DimenResources
import app.core.ItemAdapter
import com.miririx.ui.models.KeywordItem
import app.core.KeywordSuggestionBinding
import app.core.KeywordsAdapter
import com.miririx.contributor.R.plurals as PluralResources
import com.miririx.contributor.R.attr as ResourceAttr
import app.core.SpacingItemDecorator as SpacingItemDecoration
import com.miririx.contributor.R.string as StringResources
import app.core.ThemeUtils
import app.core.TintUtils
import app.core.UiState
import app.core.ViewVisibility.hide
import app.core.ViewVisibility.setVisible
import app.core.ViewVisibility.show

@Instrumented
open class KeywordSuggestion : LinearLayout
{
    interface OnKeywordSuggestionListener
    {
        fun onKeywordSelected(keywordItem: KeywordItem)
        fun onKeywordsAddAll(keywords: List<String>)
        fun onRemoveAllConfirmed()
        fun onRetryRequested()
    }

    enum class ExpandState
    {
        MAXIMIZED, MAXIMIZING, MINIMIZED, MINIMIZING
    }

    interface OnStateChangeListener
    {
        fun onStateChanged(state: ExpandState)
    }

    // Hooked only to the first (collapse) phase of animateHeight: it reports the in-progress state
    // at its start. At its end it re-lays out the views for the current toggle before the second
    // phase grows the height back.
    private class HeightAnimationListener(private val minimize: Boolean, private val suggestion: KeywordSuggestion) : AnimatorListener()
    {
        override fun onAnimationStart(animation: Animator)
        {
            suggestion.onStateChangeListener?.onStateChanged(
                    if (minimize) ExpandState.MINIMIZING else ExpandState.MAXIMIZING)
        }

        override fun onAnimationEnd(animation: Animator)
        {
            suggestion.refreshState()
        }
    }

    lateinit var binding: KeywordSuggestionBinding

    lateinit var keywordsAdapter: KeywordsAdapter

    var onStateChangeListener: OnStateChangeListener? = null

    var onKeywordSuggestionListener: OnKeywordSuggestionListener? = null

    var removeAllConfirmDialog: AcquisitionDialog? = null
    var addAllConfirmDialog: AcquisitionDialog? = null

    // The initializer assigns the backing field directly without running this setter, so
    // refreshState is not reached before binding and keywordsAdapter exist. LoadStateError is
    // rendered by refreshState as the loading layout.
    var viewState: UiState = UiState.LoadStateError()
        set(value)
        {
            field = value
            refreshState()
        }

    // Keyword to position in the list last passed to setKeywords; insertKeyword reads it to place
    // a keyword back in suggestion order.
    private val keywordIndexes = HashMap<String, Int>()

    // Open so subclasses can change the timing; createAnimatorSet also applies it to the whole
    // set.
    open val animationDuration: Long = 700L

    val suggestedKeywords: MutableList<String> = mutableListOf()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        initView()
    }

    fun expand()
    {
        // setChecked does not fire the toggle's OnClickListener, so the animation is started
        // explicitly with the same argument a checked toggle uses.
        binding.toggle.isChecked = true
        animateHeight(true)
    }

    fun addAllSuggestions()
    {
        // A new list is handed to the listener, so later setKeywords calls, which clear
        // suggestedKeywords, cannot change what the listener received.
        val selectedKeywords = ArrayList(suggestedKeywords.toMutableList())
        keywordsAdapter.clear()
        onKeywordSuggestionListener?.onKeywordsAddAll(selectedKeywords)
        // The adapter is now empty, so unless viewState is an error or loading state this shows
        // the empty layout.
        refreshState()
    }

    fun notifyStateChange(minimize: Boolean)
    {
        onStateChangeListener?.onStateChanged(
                if (minimize) ExpandState.MINIMIZED else ExpandState.MAXIMIZED)
    }

    fun addKeyword(keywordItem: KeywordItem)
    {
        keywordsAdapter.addItem(keywordItem)
        refreshState()
    }

    fun showContentState()
    {
        // The toggle being checked means the compact state: only the horizontal single-row list
        // is shown instead of the flexbox grid.
        val minimized = binding.toggle.isChecked
        hideAllViews()
        if (minimized)
        {
            show(binding.row)
        }
        else
        {
            show(binding.grid)
            show(binding.content)
            show(binding.headerText)
        }
        // hideAllViews leaves toggle, addAll and removeAll untouched, so each state method sets
        // those itself or keeps their previous visibility.
        hide(binding.removeAll)
        setVisible(binding.addAll, suggestedKeywords.isNotEmpty())
        show(binding.toggle)
    }

    fun showEmptyState()
    {
        hideAllViews()

        if (binding.toggle.isChecked)
        {
            hide(binding.content)
        }
        else
        {
            show(binding.content)
        }

        show(binding.empty)
        show(binding.headerText)
        binding.headerText.setText(StringResources.keyword_suggestions_no_suggestions_title)
        // Remove-all is offered only when no suggestions were set at all, not merely when the
        // adapter was emptied.
        setVisible(binding.removeAll, suggestedKeywords.isEmpty())
        hide(binding.addAll)
    }

    fun showErrorState()
    {
        hideAllViews()

        if (!binding.toggle.isChecked)
        {
            show(binding.content)
        }

        show(binding.error)
        show(binding.toggle)
        show(binding.retry)
        show(binding.headerText)
        // refreshState calls updateHeaderText after this, so when the adapter still holds items
        // the count text replaces this title.
        binding.headerText.setText(StringResources.keyword_suggestions_load_failed_title)
    }

    fun showLoadingState()
    {
        hideAllViews()

        show(binding.content)
        show(binding.loading)
        show(binding.headerText)
        // Content is shown regardless of the toggle, so loading is visible even in the compact
        // state.
        binding.headerText.text = context.getString(StringResources.keyword_suggestions_loading_suggestions)
    }

    private fun showAddAllDialog()
    {
        // Built on first use and reused afterwards; onDetachedFromWindow drops it so a later
        // attach builds a new one.
        if (addAllConfirmDialog == null)
        {
            addAllConfirmDialog = createAddAllDialog()
        }

        addAllConfirmDialog?.show()
    }

    private fun showRemoveAllDialog()
    {
        if (removeAllConfirmDialog == null)
        {
            removeAllConfirmDialog = createRemoveAllDialog()
        }

        removeAllConfirmDialog?.show()
    }


    private fun updateHeaderText()
    {
        val numKeywords = keywordsAdapter.itemCount
        // With zero items the title set by the chosen state method is kept. Otherwise the count is
        // passed both as plural quantity and as format argument, e.g. 3 gives the "other" form
        // with 3 in it.
        if (numKeywords != 0)
        {
            binding.headerText.text = context.resources.getQuantityString(
                    PluralResources.keyword_suggestions_num_suggestions,
                    numKeywords, numKeywords)
        }
    }

    private fun refreshState()
    {
        when (viewState)
        {
            is UiState.LoadStateError ->
            {
                showLoadingState()
            }
            is UiState.Error ->
            {
                showErrorState()
            }
            else ->
            {
                // For any non-error, non-loading state, the choice depends on the adapter's
                // contents, not on suggestedKeywords.
                if (keywordsAdapter.isEmpty())
                {
                    showEmptyState()
                }
                else
                {
                    showContentState()
                }
            }
        }

        updateHeaderText()
    }

    fun insertKeyword(keywordItem: KeywordItem)
    {
        // if it hasn't been suggested, it's in the wrong view
        if (!suggestedKeywords.contains(keywordItem.keyword))
        {
            return
        }

        // only proceed for keywords whose recorded index is -1
        val keywordIndex = keywordIndexes[keywordItem.keyword]
        if (keywordIndex == null || keywordIndex != -1)
        {
            return
        }

        val doomedSuggestionIndex = keywordIndexes[keywordItem.keyword] ?: -1

        // Defaults to appending. The loop moves the insertion point to the first adapter item
        // whose recorded index is greater than doomedSuggestionIndex, and keywords missing from
        // the map count as -1. For example, with doomedSuggestionIndex 1 and adapter items
        // recorded as 0 and 2, the result is 1.
        var insertIndex = keywordsAdapter.itemCount
        for (i in 0 until insertIndex)
        {
            val nextAdapterKeyword = keywordsAdapter.getItem(i)!!
            val nextSuggestedIndex = keywordIndexes[nextAdapterKeyword.keyword] ?: -1
            if (doomedSuggestionIndex < nextSuggestedIndex)
            {
                insertIndex = i
                break
            }
        }

        keywordsAdapter.insertItem(insertIndex, keywordItem)
        refreshState()
    }

    private fun animateHeight(minimize: Boolean)
    {
        val contentLayoutParam = binding.header.layoutParams
        val contentLayoutParams = binding.content.layoutParams


        // Sums the raw layoutParams heights of header and content, so both must hold fixed pixel
        // sizes for this to be a height. With header 100 and content 300, minimizing runs 400→0
        // then 0→100, and expanding runs 100→0 then 0→400.
        val hiddenHeight = contentLayoutParam.height +
                contentLayoutParams.height

        val min = if (minimize)
        {
            contentLayoutParam.height
        }
        else
        {
            hiddenHeight
        }

        val max = if (minimize)
        {
            hiddenHeight
        }
        else
        {
            contentLayoutParam.height
        }

        // ObjectAnimator resolves the "height" property to setHeight(Float) on this view.
        val hideAnimator = ObjectAnimator.ofFloat(this, "height", max.toFloat(), 0f)
        hideAnimator.duration = animationDuration
        hideAnimator.addListener(HeightAnimationListener(minimize, this))


        val showAnimator = ObjectAnimator.ofFloat(this, "height", 0f, min.toFloat())
        showAnimator.addListener(object : AnimatorListener()
        {
            override fun onAnimationEnd(animation: Animator)
            {
                notifyStateChange(minimize)
            }
        })

        val set = createAnimatorSet()
        // The collapse must finish first: its listener calls refreshState, which swaps grid and
        // row before the show phase restores the height.
        set.playSequentially(hideAnimator, showAnimator)
        set.start()
    }

    private fun hideAllViews()
    {
        hide(binding.grid)
        hide(binding.row)
        hide(binding.content)
        hide(binding.headerText)
        hide(binding.retry)
        hide(binding.empty)
        hide(binding.error)
        hide(binding.loading)
    }

    private fun createAddAllDialog(): AcquisitionDialog
    {
        return AcquisitionDialog.Builder(context)
                .title(StringResources.keywords_confirm_add_keywords)
                .positiveText(CommonStringResources.common_yes)
                .negativeText(CommonStringResources.common_cancel)
                .onPositive { _, _ -> this.addAllSuggestions() }
                .cancelable(false)
                .build()
    }

    open fun createAnimatorSet(): AnimatorSet
    {
        val set = AnimatorSet()
        // AnimatorSet.setDuration overrides each child's duration, so both phases take
        // animationDuration.
        set.duration = animationDuration
        return set
    }

    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        // Dismissing on detach keeps a dialog from outliving the view's window. Clearing the field
        // makes the next request build a new dialog.
        addAllConfirmDialog?.dismiss()
        addAllConfirmDialog = null

        removeAllConfirmDialog?.dismiss()
        removeAllConfirmDialog = null
    }

    private fun createAdapterListener(): ItemAdapter.AdapterListener
    {
        return ItemAdapter.AdapterListener { position ->
            val keyword = keywordsAdapter.getItem(position) ?: return@AdapterListener
            onKeywordSuggestionListener?.onKeywordSelected(keyword)
        }
    }

    private fun createRemoveAllDialog(): AcquisitionDialog
    {
        return AcquisitionDialog.Builder(context)
                .title(StringResources.keywords_confirm_delete_keywords)
                .positiveText(CommonStringResources.common_yes)
                .negativeText(CommonStringResources.common_cancel)
                .onPositive { _, _ -> onKeywordSuggestionListener?.onRemoveAllConfirmed() }
                .cancelable(false)
                .build()
    }

    fun setHeight(height: Float)
    {
        val lp = layoutParams
        lp.height = height.toInt()
        // Reassigning layoutParams requests a new layout, which lets each animation frame resize
        // the view.
        layoutParams = lp
    }

    fun setKeywords(keywords: List<String>)
    {
        // Replaces all suggestions. Duplicate keywords keep the index of their last occurrence in
        // keywordIndexes.
        suggestedKeywords.clear()
        suggestedKeywords.addAll(keywords)
        keywordIndexes.clear()
        keywords.forEachIndexed { index, keyword -> keywordIndexes[keyword] = index }
        // Every suggestion becomes an adapter item in the given order.
        keywordsAdapter.setItems(keywords.map { keyword -> KeywordItem(keyword) }.toMutableList())
        refreshState()
    }

    private fun setupRecyclerViews()
    {
        keywordsAdapter = KeywordsAdapter(KeywordsAdapter.Mode.Suggestion)
        val itemDecoration = SpacingItemDecoration(
                context.resources.getDimensionPixelSize(DimenResources.keyword_suggestions_item_margins))

        // Grid and row share one adapter and one decoration, so the compact and full lists always
        // show the same items.
        binding.grid.layoutManager = FlexboxLayoutManager(context)
        binding.grid.addItemDecoration(itemDecoration)
        binding.grid.adapter = keywordsAdapter

        binding.row.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.row.addItemDecoration(itemDecoration)
        binding.row.adapter = keywordsAdapter
    }

    private fun getToggleClickListener(): View.OnClickListener
    {
        return View.OnClickListener { v ->
            val button = v as ToggleButton
            // Checked means the compact state, so checking collapses to the header height and
            // unchecking grows to header plus content.
            if (button.isChecked)
            {
                animateHeight(true)
            }
            else
            {
                animateHeight(false)
            }
        }
    }

    private fun setupClickListeners()
    {
        binding.toggle.setOnClickListener(getToggleClickListener())

        binding.retry.setOnClickListener { onKeywordSuggestionListener?.onRetryRequested() }

        // Requires keywordsAdapter, so setupRecyclerViews must run first.
        keywordsAdapter.setAdapterListener(createAdapterListener())

        binding.addAll.setOnClickListener { showAddAllDialog() }

        binding.removeAll.setOnClickListener { showRemoveAllDialog() }
    }

    private fun initView()
    {
        // Inflates the layout attached to this view. This must come before the setup calls, which
        // read binding.
        binding = KeywordSuggestionBinding.inflate(LayoutInflater.from(context), this, true)
        TintUtils.tint(context, binding.toggle.background, ThemeUtils.themeColor(context, ResourceAttr.colorIcon))

        setupRecyclerViews()
        setupClickListeners()
    }

    companion object
    {
        const val MAX_VISIBLE_ROWS = 8
    }
}
