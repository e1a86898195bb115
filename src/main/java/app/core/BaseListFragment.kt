package app.core

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class BaseListFragment<Model, VM> : BasePageFragment<Model, VM>() where VM : BaseUserViewModel, VM : PageViewModel {
    var refreshController: RefreshController? = null
    var callbacks: UploadTabCallbacks? = null
    lateinit var tryAgainClickListener: View.OnClickListener
    abstract fun retryLoad()
    abstract fun refreshContent()
    abstract fun onRefreshRequested()
    abstract val isContentStale:Boolean
    /**
     *  Whether the content should be refreshed on the next resume.
     *  The flag is kept in the saved instance state.
     */
    var shouldRefresh:Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data : Intent?) = Unit

    /**
     * The controller is told about the retry before the reload starts.
     */
    fun createRetryClickListener(): View.OnClickListener = View.OnClickListener {
        refreshController?.onRetry()
        retryLoad()
    }

    override fun onResume() {
        super.onResume()
        refreshController?.onResume()

        // Refreshes happen only while the app is in the foreground. Stale content takes
        // precedence, and in that case shouldRefresh stays set for a later resume.
        if (AppForegroundChecker.isInForeground(context)) {
            if (this.isContentStale) {
                refreshContent()
            } else if (shouldRefresh) {
                // Cleared before the callback so that one request triggers one refresh.
                shouldRefresh = false
                onRefreshRequested()
            }
        }
    }

    // Called on rotate screen and app backgrounding
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read back in onViewCreated.
        outState.putBoolean("should_refresh_content", shouldRefresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built on every view creation. Reading the lateinit field before this throws.
        tryAgainClickListener = createRetryClickListener()

        // Restores state of the Activity only when it is not null This method is only used to
        // restore the state this does not refresh any of the content.
        savedInstanceState?.let { bundle ->
            shouldRefresh = bundle.getBoolean("should_refresh_content")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_refresh -> {
            retryLoad()
            true
        }
        else -> false
    }

    companion object
}
