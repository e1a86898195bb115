/*
 * A material TabLayout that gives each tab's text one typeface style when selected and another
 * when unselected. Both styles are read from XML attributes and default to zero.
 * applyTypefaceStyle sets the style once, and a StyleSpanTextWatcher on the tab's text view keeps
 * it through later text changes. When a tab changes state, the old state's watcher is swapped for
 * the new one. Tabs ignore touches while the layout is disabled.
 */
package com.miririx.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.FeatureFlags
import app.core.R

/**
 * Extends the material [com.google.android.material.tabs.TabLayout] so that touch events on
 * its tabs are ignored while it is not enabled, and applies separate text styles to the
 * selected and unselected tabs.
 */
@Instrumented
open class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.material.tabs.TabLayout(context, attrs) {

    internal var tabSelectedTextWatcher: TextWatcher
    internal var tabUnselectedTextWatcher: TextWatcher

    internal var tabSelectedTextStyle: Int = 0
    internal var tabUnselectedTextStyle: Int = 0

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TabLayout,
                defStyleAttr,
                R.style.Widget_MaterialComponents_TabLayout
            )
            tabSelectedTextStyle = typedArray.getInt(R.styleable.TabLayout_tabSelectedTextStyle, 0)
            tabUnselectedTextStyle = typedArray.getInt(R.styleable.TabLayout_tabUnselectedTextStyle, 0)
            typedArray.recycle()
        }
        // The watchers are created after the styles are read because each one captures its style
        // value at creation. Changing a style property later does not affect an existing watcher.
        tabSelectedTextWatcher = createTypefaceWatcher(tabSelectedTextStyle)
        tabUnselectedTextWatcher = createTypefaceWatcher(tabUnselectedTextStyle)

        c(createTabSelectionListener())
    }

    private fun createTabSelectionListener(): d {
        return object : d {
            override fun b(tab: g) {
                // The old watcher is removed before the restyle and the new one added after it, so
                // the setText inside applyTypefaceStyle notifies neither watcher. c below mirrors
                // this for the unselected style.
                removeTabTextWatcher(tab, tabUnselectedTextWatcher)
                applyTypefaceStyle(tab, tabSelectedTextStyle)
                addTabTextWatcher(tab, tabSelectedTextWatcher)
            }

            override fun c(tab: g) {
                removeTabTextWatcher(tab, tabSelectedTextWatcher)
                applyTypefaceStyle(tab, tabUnselectedTextStyle)
                addTabTextWatcher(tab, tabUnselectedTextWatcher)
            }

            /**
             * a changes nothing, so the tab keeps its current style and watcher.
             */
            override fun a(tab: g) {}
        }
    }

    fun removeTabTextWatcher(tab: g, textWatcher: TextWatcher) {
        (findTabTextView(tab))?.removeTextChangedListener(textWatcher)
    }

    fun addTabTextWatcher(tab: g, textWatcher: TextWatcher) {
        val textView = findTabTextView(tab)

        // The breadcrumb is logged even when no text view is found for the tab.
        if (FeatureFlags.isLoggingEnabled()) {
            FirebaseCrashlytics.getInstance().log("TabLayout register TextChanged")
        }

        textView?.addTextChangedListener(textWatcher)
    }

    open fun findTabTextView(tab: g): TextView? {
        // Child 0 must be a ViewGroup whose child at index tab.g() is also a ViewGroup, or the
        // cast throws. Only direct children are searched, and the first TextView found is
        // returned.
        val tabStrip = getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(tab.g()) as ViewGroup
        val tabTextViewCount = tabView.childCount
        for (i in 0 until tabTextViewCount) {
            val tabChild = tabView.getChildAt(i)
            if (tabChild is TextView) {
                return tabChild
            }
        }
        return null
    }

    fun applyTypefaceStyle(tab: g, typefaceType: Int) {
        val textView = findTabTextView(tab)
        // Typeface.create keeps the current family and applies the style. With a null text view,
        // the span is built over an empty string and never set.
        textView?.setTypeface(Typeface.create(textView.typeface, typefaceType))

        val currentText = textView?.text?.toString() ?: ""
        val spannable = SpannableString(currentText)
        // For a tab titled "Home" the span covers 0 to 4. BufferType.SPANNABLE keeps the span on
        // the text that is set.
        spannable.setSpan(StyleSpan(typefaceType), 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        textView?.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun createTypefaceWatcher(typefaceType: Int): TextWatcher {
        return StyleSpanTextWatcher(typefaceType)
    }

    override fun f(tab: g, position: Int, setSelected: Boolean) {
        super.f(tab, position, setSelected)
        // A tab added unselected gets the unselected style and watcher; a tab selected while being
        // added is styled by the selection listener. Selecting a tab later switches it to the
        // selected style and watcher.
        if (!setSelected) {
            applyTypefaceStyle(tab, tabUnselectedTextStyle)
            addTabTextWatcher(tab, tabUnselectedTextWatcher)
        }
        tab.i_2.setOnTouchListener(createTouchListener())
    }

    // Touches are consumed, and so ignored, while the layout is disabled.
    private fun createTouchListener(): OnTouchListener {
        // While enabled this returns false, so the touch goes on to the tab's normal handling.
        return OnTouchListener { _, _ -> !isEnabled }
    }
}
