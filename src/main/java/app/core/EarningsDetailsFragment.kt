/*
 * Shows one media item's earnings (added date, total amount, download count) with its header
 * image, and offers sharing of that item. Once the view exists, two coroutines tied to the view
 * lifecycle collect the view model's earnings state and header data; the earnings collector drives
 * the loading spinner, the details block and the offline or error handling, while the header
 * collector starts image loads whose callback toggles the error and loading views. Each onResume
 * asks the view model to load again. Sharing is reached through the menu item or onShare and
 * builds a chooser intent, while clicks on the disconnected and error views ask the parent host to
 * prepare sharing. The binding is created in onCreateView and must exist before any of these paths
 * run.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import androidx.lifecycle.lifecycleScope
import com.miririx.contributor.image.ContributorImageLoader
import kotlinx.coroutines.launch
import com.miririx.contributor.models.MediaEarnings
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
open class EarningsDetailsFragment : BaseFragment(), MediaTab, ShareHandler {

    private lateinit var binding: EarningsDetailsBinding

    /**
     * The cast assumes viewModel is the instance built by createViewModel; any other type throws
     * ClassCastException.
     */
    private val mediaViewModel: MediaDetailsViewModelBase
        get() = viewModel as MediaDetailsViewModelBase

    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[MediaDetailsViewModelBase::class.java]

    /**
     * The spinner follows the flag; when a load starts, content is brought back and the offline
     * view hidden, so a retry after going offline clears that screen. When loading ends, nothing
     * else is changed here.
     */
    override fun setLoading(isLoading: Boolean) = with(binding) {
        ViewVisibility.setVisible(stateLoading, isLoading)
        if (isLoading) {
            ViewVisibility.show(contentView)
            ViewVisibility.hide(stateDisconnected)
        }
    }

    override fun onDataLoaded(data: Any?) = showEarnings(data as MediaEarnings)

    override fun onErrorReceived(throwable: Throwable) {
        super.onErrorReceived(throwable)
        // getString and the binding need an attached fragment, so a detached fragment stops after
        // the base handling.
        if (!isAdded) return

        // Offline swaps the content for the disconnected view; any other error leaves the content
        // shown and only raises a toast.
        if (throwable is NoInternetConnectionException) {
            ViewVisibility.show(binding.stateDisconnected)
            ViewVisibility.hide(binding.contentView)
        } else {
            val message = getString(StringResources2.media_details_earnings_load_failed)
            showToast(message, 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EarningsDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFlows()
        val layers = binding.ivEarnings.drawable
        // Tints the earnings icon with the earnings text color so both match.
        layers.setTint(binding.tvEarnings.currentTextColor)
        // Both fallback views share one listener, which only asks a MultiMediaHost parent to
        // prepare sharing.
        ViewClickBinder.bind(binding.stateDisconnected, createShareClickListener())
        ViewClickBinder.bind(binding.errorView, createShareClickListener())
    }

    override fun setBackCallback(actionBar: ActionBar) {
        // A hidden home state hides the whole action bar; otherwise the title and home button are
        // set.
        if (mediaViewModel.isHomeHidden()) {
            actionBar.hide()
        } else {
            actionBar.setTitle(mediaViewModel.titleText())
            actionBar.setHomeButtonEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the data each time the screen comes back.
        loadEarnings()
    }

    private fun loadEarnings() = mediaViewModel.load()

    override val screenInfo get() = mediaViewModel.navigationTarget()

    // The pager's toolbar shows the current page's title, and its share item while sharing is enabled.
    override val title: String? get() = mediaViewModel.titleText()

    override val isShareHidden: Boolean get() = !mediaViewModel.isShareEnabled()

    override fun onShare() = shareMedia()

    override fun onOptionsMenuCreated(menu: Menu) {
        // A menu without the share item is left untouched.
        menu.findItem(R.id.action_share)?.isVisible = mediaViewModel.isShareEnabled()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_share) {
            shareMedia()
            return true
        }

        // Only the share item is consumed; any other item is reported unhandled so it can be
        // handled elsewhere.
        return false
    }

    open fun createShareClickListener(): View.OnClickListener = View.OnClickListener { onShareClick(it) }

    /**
     * Does nothing when the parent is not a MultiMediaHost.
     */
    private fun onShareClick(view: View) {
        (parentFragment as? MultiMediaHost)?.prepareSharing()
    }

    // Each flow is collected in its own lifecycle-bound coroutine
    private fun observeFlows() {
        // Scoped to the view lifecycle, so both collectors are cancelled when the view is
        // destroyed and never touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch { mediaViewModel.earningsState().collect(EarningsFlowCollector(this@EarningsDetailsFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { mediaViewModel.displayData().collect(DisplayDataFlowCollector(this@EarningsDetailsFragment)) }
    }

    private fun bindMedia(displayData: MediaDetailsHeaderState) = with(binding) {
        val media = displayData.media
        // A media object loads the unwatermarked image at screen width; without one, the image URL
        // is used; if both are null, nothing loads and the views keep their state.
        if (media != null) {
            val screenWidth = root.resources.displayMetrics.widthPixels
            ContributorImageLoader.displayUnWaterMarkedImage(media, divImage, screenWidth, true, createImageCallback())
        } else {
            displayData.imageUrl?.let { url ->
                ContributorImageLoader.displayDualImage(hifiImageUrl = url, imageLoadListener = createImageCallback(), imageView = divImage)
            }
        }
    }

    /**
     * Error and failure are handled alike: spinner hidden, error view shown; success and loading
     * both hide the error view.
     */
    open fun createImageCallback(): ImageLoadCallback = object : ImageLoadCallback() {
        override fun onSuccess() {
            super.onSuccess()
            ViewVisibility.hide(binding.errorView)
            ViewVisibility.hide(binding.stateLoading)
        }

        override fun onLoading() {
            ViewVisibility.hide(binding.errorView)
            ViewVisibility.show(binding.stateLoading)
        }

        override fun onError() {
            ViewVisibility.hide(binding.stateLoading)
            ViewVisibility.show(binding.errorView)
        }

        override fun onFailure() {
            ViewVisibility.hide(binding.stateLoading)
            ViewVisibility.show(binding.errorView)
        }
    }

    open fun shareMedia() {
        // Sharing needs a live activity and an available share; otherwise the call is silently
        // ignored.
        if (!isActivityFinishing() && mediaViewModel.isShareAvailable()) {
            val shareText = mediaViewModel.shareText()
            val shareTitleRes = mediaViewModel.shareTitleRes()
            val shareIntent = IntentUtils.instance.shareIntent(null, shareText)
            startActivity(Intent.createChooser(shareIntent, getString(shareTitleRes)))
        }
    }

    open fun showEarnings(data: MediaEarnings) {
        // A detached fragment has no context, so the update is skipped.
        val context = context ?: return

        with(binding) {
            val addedDateText = context.resources.getString(
                StringResources2.media_details_template_added,
                DateFormatter.format(data.addedDate, 2, context)
            )
            tvAdded.text = addedDateText

            val earningsText = EarningsFormatter.formatAmount(context, data.totalAmount)
            tvEarnings.text = earningsText

            val downloadCountText = EarningsFormatter.formatCount(context, data.downloadCount)
            tvDownloads.text = downloadCountText

            ViewVisibility.show(rlDetails)
        }
        // Loaded earnings enable sharing, so the pager's toolbar is brought up to date.
        (parentFragment as? MultiMediaHost)?.updateToolbar()
    }

    private class EarningsFlowCollector(private val fragment: EarningsDetailsFragment) : FlowCollector<MediaEarningsState> {
        override suspend fun emit(value: MediaEarningsState) {
            // The loading flag is set first on every emission, so any non-loading state clears the
            // spinner. Offline is turned into NoInternetConnectionException so it reaches the
            // disconnected-view branch; other states only update the spinner.
            fragment.setLoading(value is MediaEarningsState.Loading)
            when (value) {
                is MediaEarningsState.Content<*> -> fragment.showEarnings(value.items as MediaEarnings)
                is MediaEarningsState.Failure -> fragment.onErrorReceived(value.error)
                is MediaEarningsState.Offline -> fragment.onErrorReceived(NoInternetConnectionException())
                else -> {}
            }
        }
    }

    private class DisplayDataFlowCollector(private val fragment: EarningsDetailsFragment) : FlowCollector<MediaDetailsHeaderState> {
        override suspend fun emit(value: MediaDetailsHeaderState) {
            // Every header emission starts a new image load.
            fragment.bindMedia(value)
        }
    }

    companion object
}
