/*
 * A material TabLayout whose tabs show their title in an inflated tab_item view. The selected or
 * reselected tab's title is bold, and the others use the default typeface. The listener is
 * registered in init. setTitle creates the custom view when it is missing and writes the title
 * into it.
 */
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
        addOnTabSelectedListener(createTabSelectionListener())
    }

    open fun setTabTitle(tab: Tab, text: CharSequence) {
        // An existing custom view is kept, so the new text is not applied here; setTitle writes it
        // through updateTitle.
        if (tab.customView == null) {
            tab.customView = createTabView(context, text.toString())
        }
    }

    open fun createTabSelectionListener(): OnTabSelectedListener {
        return object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) = updateTabTypeface(tab, true)

            override fun onTabUnselected(tab: Tab) = updateTabTypeface(tab, false)

            override fun onTabReselected(tab: Tab) = updateTabTypeface(tab, true)
        }
    }

    open fun createTabView(context: Context, title: String): View {
        // With a null parent, layout parameters declared on the root of tab_item are not applied.
        val tabView = LayoutInflater.from(context).inflate(R.layout.tab_item, null)

        val titleTextView = tabView.findViewById<TextView>(R.id.tab_item_textview)
        titleTextView?.text = title

        return tabView
    }

    open fun updateTabTypeface(tab: Tab, isSelect: Boolean) {
        val tabView = tab.customView

        // Tabs without the custom view, or whose view lacks tab_item_textview, are left unchanged.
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
        /** Gives a tab of a ViewPager2TabLayout its custom tab item view with the title, or a new title. */
        fun setTitle(tab: Tab, title: String) {
            (tab.parent as? ViewPager2TabLayout)?.setTabTitle(tab, title)
            // When the tab's parent is not a ViewPager2TabLayout, no view is created, and only an
            // existing matching custom view receives the title.
            tab.updateTitle(title)
        }

        // Updates the title of a tab that uses the custom tab item view.
        fun Tab.updateTitle(title: String) {
            val tabView = customView

            if (tabView != null) {
                val titleTextView: TextView? = tabView.findViewById(R.id.tab_item_textview)

                if (titleTextView != null) {
                    titleTextView.text = title
                }
            }
        }
    }
}
