/*
 * Wraps an AutoCompleteTextView, inflated from a layout, that turns comma-separated input into
 * separate keywords. Typed text is forwarded to queryTextWatcher, and emptying the field also
 * empties the suggestion list. setKeywordSuggestions swaps in a new adapter and resizes the
 * dropdown from availableDropDownHeight and availableDropDownWidth. Pressing Done or picking a
 * suggestion runs submitKeywords, which reports each keyword to onKeywordEnteredListener and then
 * clears the field. initView runs from the constructor, so the lateinit fields are set before any
 * public method can use them.
 */
package com.miririx.contributor.views

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import app.core.HighlightingArrayAdapter
import app.core.SimpleTextWatcher
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.miririx.contributor.R
import java.util.Locale

/**
 * A helper view which encapsulates keywordEntry field that has auto-suggest capability
 * with the added benefit of supporting comma-separated keywords.
 */
@Instrumented
class KeywordSuggestionsAutoComplete : FrameLayout {
    interface OnKeywordEnteredListener {
        fun onKeywordEntered(keyword: String)
    }

    lateinit var autoCompleteTvKeyword: AutoCompleteTextView
    lateinit var adapter: HighlightingArrayAdapter
    var queryTextWatcher: TextWatcher? = null

    var onKeywordEnteredListener: OnKeywordEnteredListener? = null

    private var itemHeight = 0

    var availableDropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    var availableDropDownWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
        }

    /**
     * The getter builds a new watcher object on each read; initView reads it once, so only one
     * instance is attached to the field.
     */
    val keywordOnTextChangeListener: TextWatcher
        get() = object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (queryTextWatcher != null) {
                    queryTextWatcher!!.onTextChanged(charSequence, start, before, count)
                }
                if (charSequence.isNullOrEmpty()) {
                    adapter.clear()
                }
            }
        }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        context.also { context ->
            inflate(context, R.layout.keyword_suggestions_autocomplete, this)
            autoCompleteTvKeyword = findViewById<AutoCompleteTextView>(R.id.actv_input)!!

            itemHeight = context.resources.getDimensionPixelSize(R.dimen.keyword_item_height)

            val layoutId = R.layout.item_keyword_autosuggest
            adapter = HighlightingArrayAdapter(context, layoutId)

            autoCompleteTvKeyword.setAdapter(adapter)
            autoCompleteTvKeyword.addTextChangedListener(keywordOnTextChangeListener)
            autoCompleteTvKeyword.setOnEditorActionListener(createEditorActionListener())
            autoCompleteTvKeyword.setOnItemClickListener { _, _, _, _ -> submitKeywords() }
        }
    }

    /**
     * Negative values such as WRAP_CONTENT pass through unchanged. Otherwise the height is rounded
     * down to whole items plus one, with a floor of two items. With itemHeight 48 and an available
     * height of 100, the result is (2 + 1) * 48 = 144; an available height of 30 gives 48, which
     * is raised to 96.
     */
    private fun computeDropDownHeight(): Int {
        if (availableDropDownHeight < 0) return availableDropDownHeight

        val result = (availableDropDownHeight / itemHeight + 1) * itemHeight

        return if (result < itemHeight * 2) itemHeight * 2 else result
    }

    private fun computeDropDownWidth(): Int {
        if (availableDropDownWidth < 0) return availableDropDownWidth

        // The margin is subtracted twice, once for each side of the field.
        return (availableDropDownWidth - 2 * context.resources.getDimensionPixelSize(R.dimen.keywords_entry_autocomplete_margins))
    }

    private fun createEditorActionListener(): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { textView, i, keyEvent ->
            LogInstrumentation.d(TAG, "onEditorAction $i")
            // Returning true consumes the Done action; any other action returns false and is left
            // to default handling.
            if (i == EditorInfo.IME_ACTION_DONE) {
                submitKeywords()
                true
            } else {
                false
            }
        }
    }

    /**
     * The highlight uses the text present at call time, and the dropdown size comes from the
     * current available values, so set those before calling.
     */
    fun setKeywordSuggestions(keywordSuggestions: List<String>) {
        context.also { context ->
            adapter = HighlightingArrayAdapter(context, R.layout.item_keyword_autosuggest, keywordSuggestions)
            adapter.setHighlightText(autoCompleteTvKeyword.text.toString())
            autoCompleteTvKeyword.setAdapter(adapter)

            autoCompleteTvKeyword.dropDownHeight = computeDropDownHeight()
            autoCompleteTvKeyword.dropDownWidth = computeDropDownWidth()

            adapter.notifyDataSetChanged()
        }
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener) {
        super.setOnFocusChangeListener(listener)
        // Focus changes of the inner text field reach the same listener as the wrapper's own.
        autoCompleteTvKeyword.onFocusChangeListener = listener
    }

    fun submitKeywords() {
        val enteredText = autoCompleteTvKeyword.text.toString()

        // For "Cat , dog,," the split gives ["Cat", "dog", "", ""]; dropLastWhile removes the
        // trailing empties and map yields "cat" and "dog". Empty entries in the middle survive
        // this step and are skipped by the isEmpty check.
        enteredText.split("\\s*,\\s*".toRegex())
                .dropLastWhile(String::isEmpty)
                // Strips characters up to and including a space from both ends, then lower-cases.
                .map { keyword -> keyword.trim { it <= ' ' }.lowercase(Locale.getDefault()) }
                .forEach { keyword ->
                    if (!TextUtils.isEmpty(keyword) && onKeywordEnteredListener != null)
                        onKeywordEnteredListener!!.onKeywordEntered(keyword)
                }

        // Clearing runs even when no listener is set, so the entered text is then discarded. The
        // empty text also reaches the text watcher, which clears the adapter.
        autoCompleteTvKeyword.setText("")
    }

    companion object {
        const val TAG = "KeywordSuggestionsAutoComplete"
    }
}
