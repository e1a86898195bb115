/*
 * Supplies ViewPager2 with one fragment per TabDescriptor. It lets the host reach the live page at
 * any position, either from the map filled in createFragment or from the child fragment manager.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miririx.ui.models.TabDescriptor

/** One page per descriptor; the pages created so far are kept by position. */
class MediaPagerAdapter(private val host: Fragment, private val tabs: List<TabDescriptor>) : FragmentStateAdapter(host) {
    private val created = mutableMapOf<Int, Fragment>()

    /**
     * Holds null at positions whose page has not been created yet or is no longer added.
     */
    val fragments: List<Fragment?> get() = tabs.indices.map { fragmentAt(it) }

    fun fragmentAt(position: Int): Fragment? =
        created[position]?.takeIf { it.isAdded } ?: host.childFragmentManager.findFragmentByTag("f${getItemId(position)}")

    fun fragmentsFrom(position: Int): List<Fragment> = (position until tabs.size).mapNotNull { fragmentAt(it) }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // The fragment is made by reflection, so each tab's fragment class needs an accessible
        // no-argument constructor. Arguments are set before the fragment is returned, so it can
        // read them once created.
        val fragment = tab.tabFragment.getDeclaredConstructor().newInstance()
        fragment.arguments = tab.tabFragmentArgs
        created[position] = fragment
        return fragment
    }
}
