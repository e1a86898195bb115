/*
 * Drives the upload manager's pager, with one page per UploadManageScreen entry in enum order,
 * each built as a fresh fragment. The pager position is read and set only through Callbacks, which
 * the host must register; until then canAdd returns false, onMenuItem returns false and
 * selectDefault does nothing. The current page's fragment is looked up by its pager tag in the
 * host's child fragment manager.
 */
package app.core

import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miririx.contributor.adapters.upload_manage.UploadManageScreen

/** The upload manager's pages: to submit, pending review, reviewed and rejected. */
class UploadManageTabAdapter(private val host: Fragment) : FragmentStateAdapter(host) {
    interface Callbacks {
        fun currentItem(): Int
        fun setCurrentItem(position: Int)
    }

    /**
     * Positions follow the enum's order, so reordering the entries moves the tabs.
     */
    private val screens = UploadManageScreen.entries
    private var callbacks: Callbacks? = null

    fun setTabCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    override fun getItemCount() = screens.size

    override fun createFragment(position: Int): Fragment = when (screens[position]) {
        UploadManageScreen.Pending -> SubmissionFragment()
        UploadManageScreen.Review -> PendingReviewFragment()
        UploadManageScreen.Approved -> ReviewedSubmissionsFragment()
        // Approved and rejected share one fragment class; only the status argument marks the
        // rejected page.
        UploadManageScreen.Rejected -> ReviewedSubmissionsFragment().apply { arguments = bundleOf("status" to MediaStatus.REJECTED.name) }
    }

    /**
     * Returns -1 when no screen has the id, and selectDefault passes that value on unchanged.
     */
    fun indexOf(id: Int) = screens.indexOfFirst { it.id == id }

    fun notifyDataChanged() = notifyDataSetChanged()

    fun canAdd() = screens.getOrNull(callbacks?.currentItem() ?: -1) == UploadManageScreen.Pending

    fun onMenuItem(item: MenuItem) = current()?.onOptionsItemSelected(item) ?: false

    fun onSummary(refresh: Boolean) {
        if (refresh) refresh()
        selectDefault(UploadManageScreen.Pending)
    }

    /**
     * Retries every list fragment the host still holds, not only the visible one.
     */
    fun refresh() = host.childFragmentManager.fragments.filterIsInstance<BaseListFragment<*, *>>().forEach { it.retryLoad() }

    fun selectDefault(screen: UploadManageScreen) {
        callbacks?.setCurrentItem(indexOf(screen.id))
    }

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
     * position, so page 2 is "f2".
     */
    private fun current() = host.childFragmentManager.findFragmentByTag("f${callbacks?.currentItem()}")
}
