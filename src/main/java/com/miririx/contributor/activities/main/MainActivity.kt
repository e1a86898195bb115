/*
 * Main screen: a bottom navigation bar over a navigation host, driven by bar taps, launch intents
 * and navigation events from a use case. onCreate finds the views, builds the rating prompt,
 * registers screen tracking, handles the starting intent once, and then starts collecting
 * navigation events. An intent takes one route: a share stores images and opens tab 3, a widget
 * tap opens tab 1 and an earnings screen, a notification opens tab 0. On each destination change
 * the bar is shown or hidden and the matching tab is checked.
 */
package com.miririx.contributor.activities.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import app.core.AnalyticsEvent2
import app.core.AnalyticsManager2
import app.core.BaseActivity
import app.core.DateRanges
import app.core.DeviceLayout
import app.core.EarningsType
import app.core.LocaleSettings
import app.core.MainNavigationUseCase
import app.core.MediaUploadRepository2
import app.core.MenuIds
import app.core.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.core.NavDirections
import app.core.NavigationEvent
import app.core.NavigationMenuHelper
import app.core.RatingPrompt
import app.core.ResourceIds
import app.core.ScreenTracker
import app.core.ScrollableFragment
import app.core.StringResources2
import app.core.TabSelector
import app.core.ViewVisibility
import app.core.NavActionController
import app.core.navigate
import java.io.Serializable
import kotlinx.coroutines.launch

@Instrumented
class MainActivity : BaseActivity() {

    private lateinit var navHostFragment: NavHostFragment
    /**
     * Builds a new wrapper on each access; navHostFragment must already be set by setupNavigation.
     */
    private val navController get() = NavActionController(navHostFragment.navController)
    private lateinit var ratingPrompt: RatingPrompt
    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Destinations on which onDestinationChanged hides the bottom bar.
     */
    private val destinationsWithBottomNav = listOf(
        MenuIds.metadataFragment,
        MenuIds.keywordEntryFragment,
        MenuIds.paymentInformationFragment,
        MenuIds.openSourceLibrariesFragment,
        MenuIds.catalogSetsFragment,
        MenuIds.catalogImagesFragment,
        MenuIds.multipleMediaDetailsFragment,
        MenuIds.releaseSelectionFragment,
        MenuIds.releaseImageFragment,
        MenuIds.recentlyReviewedFragment,
        MenuIds.dataCatalogFragment,
        MenuIds.createReleaseFragment,
        MenuIds.paperFormFragment,
        MenuIds.updateReleaseFragment,
        MenuIds.manageReleaseFragment,
        MenuIds.manageReleaseContainerFragment
    )
    /**
     * getIntent still returns the starting intent after recreation, so this flag stops it from
     * being routed a second time.
     */
    private var hasProcessedStartingIntent = false
    /**
     * Lateinit and never assigned in this class; all three must be set before onCreate, which
     * already uses them through handleIntent and observeNavigation.
     */
    lateinit var analyticsManager: AnalyticsManager2
    lateinit var uploadManager: MediaUploadRepository2
    lateinit var mainNavigationUseCase: MainNavigationUseCase



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.activity_main)

        // Restores the flag that onSaveInstanceState wrote, so a recreated activity skips the
        // starting intent.
        savedInstanceState?.let {
            hasProcessedStartingIntent = it.getBoolean("has_processed_starting_intent")
        }

        // Must run before handleIntent and observeNavigation, which use the bar and nav host set
        // here.
        setupNavigation()
        // Gets the saved bundle, which is null on a fresh start, so the prompt can restore what
        // ratingPrompt.saveState stored.
        setupRatingPrompt(savedInstanceState)
        registerFragmentCallbacks()

        if (!hasProcessedStartingIntent) {
            handleIntent(intent)
            hasProcessedStartingIntent = true
        }
        observeNavigation()
    }

    private fun observeNavigation() {
        // lifecycleScope is cancelled when the activity is destroyed, which ends the collection.
        lifecycleScope.launch {
            mainNavigationUseCase.navigationEvents().collect { navigation ->
                dispatchNavigation(navigation)
            }
        }
    }

    /**
     * Turns each event into a back action, a NavDirections destination, an external view or a tab
     * switch; list arguments are converted to arrays for the direction builders.
     */
    private fun dispatchNavigation(navigation: NavigationEvent) {
        when (navigation) {
            is NavigationEvent.BackStackAction -> {
                // Pops the nav back stack directly and bypasses any registered back callbacks.
                navController.popBackStack()
            }

            is NavigationEvent.BackAction -> {
                // Goes through the dispatcher, so enabled back callbacks run before the default
                // back behaviour.
                onBackPressedDispatcher.onBackPressed()
            }

            is NavigationEvent.SubmitContentAction -> {
                navController.navigate(NavDirections.toManageUploadScreen())
            }

            is NavigationEvent.ReleaseSelectionAction -> {
                navController.navigate(
                    NavDirections.toReleaseSelection(
                        navigation.selectedReleases.toTypedArray()
                    )
                )
            }

            is NavigationEvent.ViewReleaseFormAction -> {
                navController.navigate(
                    NavDirections.toReleaseImage(navigation.releaseId)
                )
            }

            is NavigationEvent.RecentlyReviewedAction -> {
                navController.navigate(NavDirections.toRecentlyReviewed())
            }

            is NavigationEvent.PaperFormAction -> {
                navController.navigate(NavDirections.toPaperFormScreen())
            }

            is NavigationEvent.KeywordsAction -> {
                navController.navigate(NavDirections.toKeywordEntry(navigation.keywordData))
            }

            is NavigationEvent.MetadataAction -> {
                navController.navigate(
                    NavDirections.toMetadataScreen(
                        navigation.mediaItems.toTypedArray(),
                        navigation.mediaType,
                        navigation.isReturned
                    )
                )
            }

            is NavigationEvent.CatalogDetailsAction -> {
                navController.navigate(NavDirections.toCatalogDetails(navigation.collection))
            }

            is NavigationEvent.MediaDetailsAction -> {
                navController.navigate(
                    NavDirections.toMediaDetails(
                        navigation.fromIndex,
                        navigation.mediaIdList.toTypedArray(),
                        navigation.mediaUrlList.toTypedArray(),
                        navigation.showEarnings
                    )
                )
            }

            is NavigationEvent.WebLinkAction -> {
                // startActivity throws ActivityNotFoundException if no installed app handles
                // ACTION_VIEW for this URI.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigation.webLinkUrl)))
            }

            is NavigationEvent.TabAction -> {
                TabSelector.selectTab(bottomNavigationView, navigation.index)
            }
        }
    }

    private fun setupRatingPrompt(savedInstanceState: Bundle?) {
        ratingPrompt = RatingPrompt.RatingPromptBuilder(this)
            .setUsesUntilPrompt(7)
            .setDaysUntilPrompt(10)
            .setSessionsUntilPrompt(3)
            .setListener(createRatingListener())
            .build()
        ratingPrompt.initialize(savedInstanceState, getString(StringResources2.app_name))
    }

    private fun createRatingListener() = object : RatingPrompt.RatingListener {
        override fun onOutcome(action: RatingPrompt.RatingOutcome) {
            // Only SHOW and RATE are tracked, under the outcome's name; every other outcome is
            // ignored.
            when (action) {
                RatingPrompt.RatingOutcome.SHOW,
                RatingPrompt.RatingOutcome.RATE -> {
                    analyticsManager.trackRatingAction(action.getName())
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent for a running instance is always routed; only the starting intent is
        // guarded by the flag.
        handleIntent(intent)
    }

    /**
     * An intent without extras does nothing. The when picks at most one route, in this order:
     * share, then widget, then notification. For example, an intent with is_share_intent true and
     * a widget type only opens the upload tab.
     */
    private fun handleIntent(intent: Intent?) {

        val bundle = intent?.extras ?: return

        val isNotificationIntent =
            bundle.getBoolean("is_notification_intent", false)

        val isShareIntent = bundle.getBoolean("is_share_intent", false)

        // The typed getSerializable overload exists only from API 33 on
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            // A value that is not an ArrayList gives null on both branches, and handleSharedImages
            // then only switches tabs.
            bundle.getSerializable("shared_images", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("shared_images") as? ArrayList<*>
        }
        val images = serializable as? ArrayList<*>


        // containsKey is needed because getInt returns 0 for a missing key, and 0 could match a
        // real type id.
        val widgetTypeEarnings = if (bundle.containsKey("widget_earnings_view_type")) {

            val vt = bundle.getInt("widget_earnings_view_type")

            // An id that matches no EarningsType gives null, so routing falls through to the
            // notification check.
            EarningsType.values().find { it.id == vt }
        } else {
            null
        }

        when {

            isShareIntent -> handleSharedImages(images)

            widgetTypeEarnings != null -> {
                handleWidgetEarningsTap(widgetTypeEarnings)
            }

            isNotificationIntent -> {
                selectHomeTab()
            }
        }
    }

    private fun setupNavigation() {

        // The !! throws at once if the layout has no such view.
        bottomNavigationView = findViewById<BottomNavigationView>(MenuIds.bb_navigation)!!

        // The cast throws if the container does not hold a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(MenuIds.nav_host_fragment) as NavHostFragment

        bottomNavigationView.setOnItemSelectedListener { item ->
            onBottomItemSelected(this, item)
        }

        bottomNavigationView.setOnItemReselectedListener { item ->
            onBottomItemReselected(this, item)
        }

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(this, controller, destination, arguments)
        }
    }

    private fun registerFragmentCallbacks() {

        // Registered with recursive set to true, so screens nested in the nav host's child manager
        // are tracked each time they resume.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                ScreenTracker.track(this@MainActivity, f)
            }
        }, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("has_processed_starting_intent", hasProcessedStartingIntent)
        // The prompt adds its own state to the same bundle that setupRatingPrompt later receives.
        ratingPrompt.saveState(outState)
    }

    private fun hideBottomNav() {
        ViewVisibility.hide(bottomNavigationView)
    }

    private fun showBottomNav() {
        ViewVisibility.show(bottomNavigationView)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up is treated as a back press, so it follows the same path as system back.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Index 1 is also the tab handleWidgetEarningsTap selects; index 3 is the one
     * handleSharedImages selects.
     */
    fun openEarnings() = TabSelector.selectTab(bottomNavigationView, 1)

    fun openUpload() = TabSelector.selectTab(bottomNavigationView, 3)

    private fun selectHomeTab() {
        TabSelector.selectTab(bottomNavigationView, 0)
    }

    /**
     * A null or empty list leaves the repository untouched, and tab 3 is selected either way. Each
     * element is stored as its toString form.
     */
    private fun handleSharedImages(uris: List<*>?) {

        val isMultiShare = uris?.isNotEmpty() == true
        if (isMultiShare) {
            uploadManager.setMediaType(MediaTypeEnum.IMAGE, uris!!.map { it.toString() })
        }

        TabSelector.selectTab(bottomNavigationView, 3)
    }

    fun openUploadManage() {
        navController.navigate(MenuIds.uploadManageFragment)
    }

    /**
     * Records the tap, then selects tab 1 and navigates. On a tablet, TODAY and THIS_MONTH go to
     * the dated screen from toDateRange. Other types, and every type on a phone, go to the
     * earnings fragment.
     */
    private fun handleWidgetEarningsTap(widgetEarningsType: EarningsType) {
        analyticsManager.trackEvent(AnalyticsEvent2.EVENT_ACTION_TAPPED, widgetEarningsType)
        TabSelector.selectTab(bottomNavigationView, 1)

        val tablet = DeviceLayout.isTablet(this)
        val nd = if (tablet) {
            widgetEarningsType.toDateRange()
        } else {
            null
        }

        if (nd != null) {
            navController.navigate(nd)
        } else {
            navController.navigate(MenuIds.earningsFragment)
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * TODAY maps to daily earnings for the current time and THIS_MONTH to this month's range;
         * any other type gives null.
         */
        fun EarningsType.toDateRange(): NavAction? {
            return when (this) {
                EarningsType.TODAY -> NavDirections.dailyEarnings(LocaleSettings.now().time)
                EarningsType.THIS_MONTH -> NavDirections.monthlyEarnings(DateRanges.thisMonth())
                else -> null
            }
        }

        fun onBottomItemSelected(activity: MainActivity, item: MenuItem): Boolean {

            // The listener returns this result to the view, which shows the item as selected only
            // when it is true.
            return NavigationMenuHelper.selectItem(item, activity.navController.controller)
        }

        fun onBottomItemReselected(activity: MainActivity, item: MenuItem) {

            // The last fragment in the host's child manager is taken as the visible screen.
            // Reselecting scrolls it to the top only if it is a ScrollableFragment; otherwise
            // nothing happens.
            val top = activity.navHostFragment.childFragmentManager.fragments.lastOrNull()

            (top as? ScrollableFragment)?.scrollToTop()
        }

        fun onDestinationChanged(
            activity: MainActivity,
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            // The bottom bar is hidden for listed destinations, shown for all others.
            if (activity.destinationsWithBottomNav.contains(destination.id)) {
                activity.hideBottomNav()
            } else {
                activity.showBottomNav()
            }

            // Checks each item that NavigationMenuHelper matches to the destination; for every
            // match the action bar is also reset.
            activity.bottomNavigationView.menu.let { menu ->
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (NavigationMenuHelper.matches(destination, item.itemId)) {
                        item.isChecked = true
                        // A top-level tab has no Up arrow, and the app's name as title until its screen sets its own;
                        // the bar a tablet's earnings day pane hid shows again.
                        activity.supportActionBar?.run { title = activity.getString(StringResources2.app_name); setDisplayHomeAsUpEnabled(false); show() }
                    }
                }
            }
        }
    }
}
