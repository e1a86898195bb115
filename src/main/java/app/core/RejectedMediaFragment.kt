/*
 * Shows why a media item was rejected: its image above a list of rejection reasons, plus loading,
 * error and disconnected states and a make-changes button. onViewCreated sets up the adapter, the
 * click listeners and the button-state flow, and every onResume asks the view model to load. The
 * overridden setLoading, onDataLoaded and onErrorReceived choose which state is visible, and
 * hideAllStates clears the others first. Tapping the error or disconnected view calls the view
 * model's retry.
 */
package app.core

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.views.zoomable_image.ZoomableImageContainer

@Instrumented
open class RejectedMediaFragment : BaseFragment() {
    /**
     * Created on first use and shared by the error and disconnected views. Subclasses can replace
     * it by overriding createClickListener.
     */
    private val clickListener: View.OnClickListener by lazy { createClickListener() }
    open val placeholderDrawable: Drawable
        get() = DrawableUtils.getDrawable(context, R.drawable.ic_photo_48dp, R.color.icon_inactive)
    lateinit var adapter: RejectionReasonsAdapter

    lateinit var binding: FragmentRejectedMediaBinding
    /**
     * Casts the inherited viewModel on every access, so it fails if that view model is not a
     * BaseMediaViewModel.
     */
    private val mediaViewModel get() = viewModel as BaseMediaViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRejectedMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val screenInfo: NavigationTarget get() = DEFAULT_STATE
    open fun createClickListener(): View.OnClickListener = View.OnClickListener { mediaViewModel.retry() }

    override fun createViewModel(): BaseMediaViewModel {
        return ViewModelProvider(this, viewModelFactory)[BaseMediaViewModel::class.java]
    }

    open fun setupClickListeners() {
        ClickUtils.setOnClickListener(binding.errorView, clickListener)
        ClickUtils.setOnClickListener(binding.stateDisconnected, clickListener)
        binding.btMakeChanges.setOnClickListener { mediaViewModel.makeChanges() }
    }

    fun observeButtonState() {
        // Collecting in the view lifecycle's scope stops updates once the view is destroyed.
        // onViewCreated calls this again for each new view, which starts collection afresh.
        viewLifecycleOwner.lifecycleScope.launch {
            mediaViewModel.buttonStateFlow().collect(ButtonStateCollector(this@RejectedMediaFragment))
        }
    }

    override fun setLoading(loading: Boolean) {
        // Only the start of loading clears the other states. When loading ends, just the loading
        // view is hidden, and any data or error view stays shown.
        if (loading) hideAllStates()
        ViewVisibility.setVisible(binding.stateLoading, loading)
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so returning to the screen fetches the reasons again.
        mediaViewModel.load()
    }

    override fun onDataLoaded(data: Any?) = showReasons(data as List<String>)

    override fun onErrorReceived(throwable: Throwable) {
        hideAllStates()
        // A lost connection gets its own view, and any other error shows the generic error view.
        // Both views retry when tapped.
        if (throwable is NoInternetConnectionException) {
            ViewVisibility.show(binding.stateDisconnected)
        } else {
            ViewVisibility.show(binding.errorView)
        }
    }

    override fun setBackCallback(actionBar: ActionBarController) {
        super.setBackCallback(actionBar)
        // Check if the media is not approved and set the title accordingly
        if (!mediaViewModel.isApproved()) {
            actionBar.title = context?.getString(R.string.common_not_approved)
            actionBar.setBackButtonVisible(true)
        } else {
            actionBar.hideTitle()
        }
    }

    open fun setupRecyclerView() {
        // Keeps an adapter that is already set, for example by a subclass or from an earlier view,
        // and only attaches it to the new list.
        if (!::adapter.isInitialized) {
            adapter = RejectionReasonsAdapter()
        }
        binding.rvRejectionReasons.adapter = adapter
    }

    open fun showImage() {
        with(binding.ivImage) {
            ViewVisibility.show(this)
            loadOrSetPlaceholder()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupClickListeners()
        observeButtonState()
    }

    open fun showReasons(data: List<String>) {
        showImage()
        ViewVisibility.show(binding.rvRejectionReasons)
        adapter.submitList(data)
    }

    private fun ZoomableImageContainer.loadOrSetPlaceholder() {
        val imageUrl = mediaViewModel.imageUrl()
        // With a blank URL the placeholder is shown centred and never scaled up. Otherwise Glide
        // shows the placeholder until the image has loaded.
        if (imageUrl.isNotBlank()) {
            Glide.with(imageView).load(
                imageUrl
            ).placeholder(placeholderDrawable).into(imageView)
        } else {
            setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            setImageDrawable(placeholderDrawable)
        }
    }

    open fun hideAllStates() {
        ViewVisibility.hide(binding.ivImage)
        ViewVisibility.hide(binding.rvRejectionReasons)
        ViewVisibility.hide(binding.stateDisconnected)
        ViewVisibility.hide(binding.errorView)
    }

    companion object {
        private val DEFAULT_STATE: NavigationTarget by lazy {
            NavigationTarget(ScreenType.MEDIA_DETAILS_REJECTED, MediaTypeEnum.IMAGE.getName())
        }
    }
}
