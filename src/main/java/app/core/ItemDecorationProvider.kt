/*
 * Default methods give list fragments paging, retry and empty-state behaviour around a
 * ReleaseListHost; several of them cast the implementer to Fragment or BaseFragment.
 */
package app.core

import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** What the review lists share: their paging host, its next-page trigger, retry and state helpers. */
interface ItemDecorationProvider {
    /**
     * Each property defaults to its get or is method, and each method defaults back to the
     * property, so an implementer must override one side of every pair or the call recurses until
     * the stack overflows.
     */
    val pagerHost: ReleaseListHost? get() = getAnalyticsSource()
    val navigationTarget: NavigationTarget? get() = getAnalyticsParams()
    val isDisconnected: Boolean get() = isDisconnectedStateShown()
    val navigator: Navigator? get() = (this as? BaseFragment)?.toolbarController

    fun getAnalyticsSource(): ReleaseListHost? = pagerHost
    fun getAnalyticsParams(): NavigationTarget? = navigationTarget
    fun isDisconnectedStateShown(): Boolean = isDisconnected

    /**
     * These three command pairs default to each other in the same way, so one side of each pair
     * must be overridden.
     */
    fun onLoadMore(): Unit = loadNextPage()
    fun loadNextPage(): Unit = onLoadMore()
    fun onRetry(): Unit = refreshData()
    fun onLoadStarted(): Unit = onContentReady()
    fun onContentReady(): Unit = onLoadStarted()
    fun refreshData(): Unit = onRetry()

    fun createReloadClickListener(): View.OnClickListener = View.OnClickListener { onRetry() }
    /**
     * A missing host counts as empty, and without a host a load is always needed.
     */
    fun isContentEmpty(): Boolean = pagerHost?.hasItems() != true
    fun isListLoadNeeded(): Boolean = pagerHost?.needsRefresh() ?: true
    /**
     * A BaseListFragment's own callbacks come first; otherwise the parent fragment is used, but
     * only if it is a ListListener.
     */
    fun getListListener(): ListListener? = (this as? BaseListFragment<*, *>)?.callbacks ?: (this as? Fragment)?.parentFragment as? ListListener
    /**
     * Anything that is not a fragment counts as shutting down; a null activity makes the != false
     * test true, and so does a finishing one.
     */
    fun isShuttingDown(): Boolean = (this as? Fragment)?.let { it.isRemoving || it.activity?.isFinishing != false } ?: true
    /**
     * Shows a short toast. Implementers that are not a BaseFragment throw ClassCastException here
     * and in navigate.
     */
    fun showMessage(message: String, kind: Int): Unit = (this as BaseFragment).showToast(message, Toast.LENGTH_SHORT)
    fun navigate(action: NavDirections): Unit = (this as BaseFragment).navigateTo(action)

    fun createItemDecoration(layoutManager: LinearLayoutManager): RecyclerView.ItemDecoration =
        DividerItemDecoration((this as Fragment).requireContext(), layoutManager.orientation)

    /** Asks for the next page when the last row is drawn. */
    fun createScrollListener(layoutManager: LinearLayoutManager): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val host = pagerHost ?: return
            val count = parent.adapter?.itemCount ?: 0
            // With 20 rows, the load fires once row 19 is visible. The loading, last-page and
            // failed checks stop repeated draws from asking again, and post runs the load after
            // the current draw pass.
            if (count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1 &&
                !host.isLoading() && !host.isLastPage() && !host.hasFailed()
            ) parent.post { loadNextPage() }
        }
    }

    interface ListListener {
        fun onEmptyActionClick()
        fun onRefresh()
    }
}

/**
 * Reuses the given dialog when there is one, otherwise builds one, and shows it either way.
 */
fun showOrCreate(dialog: AcquisitionDialog?, create: () -> AcquisitionDialog): AcquisitionDialog =
    (dialog ?: create()).also { it.show() }

/** An extension, so it never clashes with an implementer's own retry listener property. */
fun ItemDecorationProvider.getRetryClickListener(): View.OnClickListener = View.OnClickListener { refreshData() }
