/*
 * Runs an onboarding screen where a video plays behind a looping carousel of sections, with a tab
 * row that follows the pager's scroll and skip, sign-up and log-in controls whose clicks go to an
 * attached OnboardingListener. Subclasses supply the view model, and fragment arguments supply the
 * sections resource, the video resource and whether skip is shown. onCreate builds the video URI,
 * and onViewCreated binds the views, so the player is only usable after that. onResume starts
 * playback and asks the view model for a transition duration and visibility, and the view model's
 * visibility streams then hide views through the observers.
 */
package app.core

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.media3.datasource.RawResourceDataSource
import com.google.android.material.tabs.TabLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.views.SstkMediaPlayerView
import com.miririx.ui.views.lopping_pager.LoopingViewPager

@Instrumented
abstract class OnboardingCarouselFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; read through mediaPlayer.
     */
    private var mediaPlayerView: SstkMediaPlayerView? = null
    var carouselPager: LoopingViewPager? = null
    var pageIndicator: TabLayout? = null
    var skipButton: Button? = null
    var signUpButton: Button? = null
    var signInText: TextView? = null
    private var callback: OnboardingListener? = null
    var logInPopup: TooltipPopup? = null

    /**
     * Throws NullPointerException if read before onViewCreated; onResume, onPause, onStop and
     * hideVideoView all rely on it being bound.
     */
    val mediaPlayer: SstkMediaPlayerView
        get() = mediaPlayerView!!

    override val screenInfo = SCREEN_INFO

    /**
     * The cast holds because createViewModel always returns createCarouselViewModel().
     */
    private val carouselViewModel get() = viewModel as CarouselViewModel

    abstract fun createCarouselViewModel(): CarouselViewModel

    override fun createViewModel() = createCarouselViewModel()

    fun carouselViewModelFactory() = carouselViewModelFactory(requireActivity().application)

    /**
     * Each observer ignores the emitted value and only hides views; tying them to
     * viewLifecycleOwner ends the subscriptions with the view.
     */
    override fun observeViewState() {
        super.observeViewState()

        carouselViewModel.carouselVisibility().observeWithObserver(viewLifecycleOwner) {
            hideCarouselViews(it)
        }
        carouselViewModel.videoVisibility().observeWithObserver(viewLifecycleOwner) {
            hideVideoView(it)
        }
        carouselViewModel.textVisibility().observeWithObserver(viewLifecycleOwner) {
            hideTextViews(it)
        }
    }

    /**
     * requireArguments throws when the fragment has no argument bundle; a missing key yields 0.
     */
    protected open fun sectionsResId(): Int =
        requireArguments().getInt(SECTIONS_RES_ID)

    protected open fun videoResId(): Int =
        requireArguments().getInt(VIDEO_RES_ID)

    /**
     * Defaults to true when the argument is absent.
     */
    protected fun shouldShowSkipButton(): Boolean =
        requireArguments().getBoolean(SHOW_SKIP_BUTTON, true)

    protected lateinit var videoUri: Uri

    /**
     * Tablets are locked to portrait before the view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (DeviceUtils.isTablet(requireContext())) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Built here so onViewCreated can hand it to the player; being lateinit, reading it before
        // onCreate throws.
        videoUri = RawResourceDataSource.buildRawResourceUri(videoResId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_onboarding_carousel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        skipButton = view.findViewById(R.id.btn_skip)

        mediaPlayerView = view.findViewById(R.id.sstkmpv_onboarding_carousel)
        carouselPager = view.findViewById(R.id.lvp_onboarding_carousel)
        pageIndicator = view.findViewById(R.id.piv_page_indicator)

        signUpButton = view.findViewById(R.id.btn_sign_up)
        signInText = view.findViewById(R.id.tv_sign_in)

        skipButton?.setOnClickListener(createSkipClickListener())

        // The popup carries the log-in listener, so tapping it calls the listener's onSignIn.
        logInPopup = TooltipPopup(
            context,
            StringResources.common_log_in,
            createLogInClickListener()
        )

        signUpButton?.setOnClickListener {
            onSignUpClicked(it)
        }

        val htmlTextSpanned = HtmlUtils.fromHtml(context.resources.getString(StringResources.common_sign_in_up_home_sign_in))
        signInText?.text = htmlTextSpanned

        // attach the log-in popup to the sign-in text, then apply a bold typeface
        SpanUtils.attachPopup(signInText, logInPopup)

        // Re-reads the text after the popup is attached, casts it to Spannable and makes a mutable
        // copy so the bold typeface can be applied and set back.
        val mutable = SpanUtils.mutableCopy(
            (signInText?.text as Spannable)
        )
        val mutable2 = SpanUtils.applyTypeface(mutable, Typeface.DEFAULT_BOLD)
        signInText?.setText(mutable2)

        mediaPlayer.setVideoUri(videoUri)
        mediaPlayer.setKeepScreenOn(false)

        // Swipes that land on the video still move the carousel.
        mediaPlayer.setOnTouchListener(createTouchListener())

        carouselPager?.setAdapter(
            OnboardingCarouselAdapter(
                context,
                carouselViewModel.getSections(sectionsResId())
            )
        )

        // Keeps every indicator page alive offscreen; for example, 4 indicators give a limit of 4.
        carouselPager?.let {
            it.offscreenPageLimit = it.indicatorCount
        }

        carouselPager?.onIndicatorProgress = { position, positionOffset ->
            scrollTabIndicator(position, positionOffset)
        }

        // Rebuilds one tab per pager indicator, so indicatorCount 3 gives tabs 0, 1 and 2; without
        // a pager a single tab is added.
        pageIndicator?.let { indicator ->
            indicator.removeAllTabs()

            val tabCount = carouselPager?.indicatorCount ?: 1

            for (i in 0 until tabCount) {
                indicator.addTab(indicator.newTab(), i)
            }
        }
    }

    /**
     * Logs the skip event with this screen's info even when no listener is attached.
     */
    private fun onSkipClicked(view: View) {
        analyticsManager.logEvent(AnalyticsEvent2.EVENT_PARAM_VALUE_SKIPPED, screenInfo)
        callback?.onClose()
    }

    private fun createSkipClickListener(): View.OnClickListener {
        return View.OnClickListener {
            onSkipClicked(it)
        }
    }

    private fun onSignUpClicked(view: View) {
        callback?.onSignUp()
    }

    fun onLogInClicked(view: View) {
        callback?.onSignIn()
    }

    fun createLogInClickListener() : View.OnClickListener {
        return View.OnClickListener {
            onLogInClicked(it)
        }
    }

    /**
     * The third argument also moves the selected-tab state to match the scroll position.
     */
    private fun scrollTabIndicator(position: Int, offset: Float) {
        pageIndicator?.let { indicator ->
            indicator.setScrollPosition(position, offset, true)
        }
    }

    fun createTouchListener() : View.OnTouchListener {
        return View.OnTouchListener { v, event -> forwardTouchToPager(v, event) }
    }

    // for when the user touches video, forward the scroll events from onboarding video to the pager
    fun forwardTouchToPager(video: View, event: MotionEvent) : Boolean {
        // Returns false when there is no pager, leaving the touch unconsumed.
        return carouselPager?.onTouchEvent(event) ?: false
    }

    /**
     * The pager and video start before the position is read. atStart is true only when the video
     * is at 0 ms, as on a fresh start, and false when it resumes mid-way. The root must have a
     * LayoutTransition set, or the call below throws.
     */
    override fun onResume() {
        super.onResume()

        carouselPager?.start()

        mediaPlayer.play()
        val atStart = mediaPlayer.currentPosition.toInt() == 0

        (view as ViewGroup).layoutTransition.setDuration(
            carouselViewModel.transitionDuration(
                atStart
            )
        )

        carouselViewModel.applyVisibility(atStart)
    }

    /**
     * Pauses both the pager and the video; onStop additionally stops the player.
     */
    override fun onPause() {
        super.onPause()

        carouselPager?.pause()
        mediaPlayer.pause()
    }

    override fun onStop() {
        super.onStop()

        mediaPlayer.stop()
    }

    /**
     * Unit.apply makes each hide helper return Unit while the observed value goes unused.
     */
    private fun hideCarouselViews(value: Any): Any = Unit.apply {
        listOf(carouselPager, pageIndicator).filterNotNull().forEach {
            ViewVisibility.hide(it)
        }
    }

    private fun hideVideoView(value: Any): Any = Unit.apply {
        ViewVisibility.hide(mediaPlayer)
    }

    /**
     * Skip is hidden only when the arguments allow it to be shown.
     */
    private fun hideTextViews(value: Any): Any = Unit.apply {
        val initialViews = mutableListOf(
            signUpButton,
            signInText
        )

        if (shouldShowSkipButton()) {
            initialViews.add(skipButton)
        }

        initialViews.filterNotNull().forEach {
            ViewVisibility.hide(it)
        }
    }

    fun currentCarouselListener(): OnboardingListener? = callback

    /**
     * Passing null detaches the listener; nothing else in the fragment clears it.
     */
    fun attachCarouselListener(listener: OnboardingListener?) {
        callback = listener
    }

    /**
     * Argument keys read by sectionsResId, videoResId and shouldShowSkipButton.
     */
    companion object {
        const val SECTIONS_RES_ID = "onboarding_carousel_sections_res_id"
        const val VIDEO_RES_ID = "onboarding_carousel_video_res_id"
        const val SHOW_SKIP_BUTTON = "show_skip_button"

        val SCREEN_INFO = NavigationTarget(ScreenType.ONBOARDING_CAROUSEL)
    }
}

/**
 * Aliases let callers use the shorter names for the same types.
 */
typealias CarouselFragment = OnboardingCarouselFragment

typealias CarouselListener = OnboardingListener
