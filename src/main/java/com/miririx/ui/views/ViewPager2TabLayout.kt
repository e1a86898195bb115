package com.miririx.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.R

@Instrumented
open class ViewPager2TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.google.android.material.tabs.TabLayout(context, attrs ) {

    init {
        c(createTabSelectionListener())
    }

    open fun setTabTitle(tab: g, text: CharSequence) {
        // Sets the custom view only once; later calls leave the current title alone, so use
        // updateTitle to change it.
        if (tab.e() == null) {
            tab.o(createTabView(context, text.toString()))
        }
    }

    open fun createTabSelectionListener(): d {
        return object : d {
            override fun b(tab: g) = updateTabTypeface(tab, true)

            override fun c(tab: g) = updateTabTypeface(tab, false)

            /**
             * This callback makes the tab bold as well, the same as a newly selected tab.
             */
            override fun a(tab: g) = updateTabTypeface(tab, true)
        }
    }

    open fun createTabView(context: Context, title: String): View {
        // Inflated without a parent, so layout params from the root of tab_item are not applied.
        val tabView = LayoutInflater.from(context).inflate(R.layout.tab_item, null)

        val titleTextView = tabView.findViewById<TextView>(R.id.tab_item_textview)
        titleTextView?.text = title

        return tabView
    }

    /**
     * Tabs without the custom view, or without its text view, are left unchanged.
     */
    open fun updateTabTypeface(tab: g, isSelect: Boolean) {
        val tabView = tab.e()

        if (tabView != null) {
            val titleTextView: TextView? = tabView.findViewById(R.id.tab_item_textview)

            if (titleTextView != null) {
                if (isSelect) {
                    titleTextView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    titleTextView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    companion object {
        // Updates the title of a tab that uses the custom tab item view.
        fun com.google.android.material.tabs.TabLayout.g.updateTitle(title: String) {
            val tabView = e()

            if (tabView != null) {
                val titleTextView: TextView? = tabView.findViewById(R.id.tab_item_textview)

                if (titleTextView != null) {
                    titleTextView.text = title
                }
            }
        }
    }
}
