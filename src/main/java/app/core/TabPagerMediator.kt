/*
 * Links the tab layout to the pager with smooth scrolling off, refreshing the tabs when the
 * adapter changes. position indexes UploadManageScreen.entries, so the pager must not have more
 * pages than there are entries. onTab runs after the title is set.
 */
package app.core

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.miririx.contributor.adapters.upload_manage.UploadManageScreen

/** Keeps the upload tabs and their pager in step; each tab starts with its screen's title. */
class TabPagerMediator(private val tabLayout: TabLayout, private val pager: ViewPager2, private val onTab: (TabLayout.Tab) -> Unit) {
    fun attach() = TabLayoutMediator(tabLayout, pager, true, false) { tab, position ->
        tab.text = tabLayout.context.getString(UploadManageScreen.entries[position].titleRes)
        onTab(tab)
    }.attach()
}
