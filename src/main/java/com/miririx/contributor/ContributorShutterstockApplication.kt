/*
 * Sets up the contributor app at process start and supplies its Coil image loader and Dagger
 * injectors. onCreate sets API URLs, Firebase, feature flags, the public data source, Sift,
 * analytics and the user session, in that order. Flag loading, tracker setup and user loading run
 * on IO coroutines in the process lifecycle scope, and only tracker setup waits for the flag job.
 * A user event listener reacts to load, update and logout by updating analytics, notification
 * settings, the Sift user id, cookies, uploads and widgets. The lateinit fields must be set before
 * onCreate reaches them, or reading them throws.
 */
package com.miririx.contributor

import android.content.Intent
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.core.ActivityInjectorProvider
import app.core.AnalyticsClient
import app.core.AnalyticsEvent2
import app.core.AnalyticsTracker
import app.core.ApiConfiguration
import app.core.AppAnalyticsTracker
import app.core.ApplicationContextHolder
import app.core.BaseApplication
import app.core.ContributorAnalyticsManager
import app.core.ContributorAnalyticsTracker
import app.core.ContributorAppModule
import app.core.CookieHelper
import app.core.EnvironmentProperties
import coil.ComponentRegistry as ImageComponentRegistry
import coil.disk.DiskCache as ImageDiskCache
import coil.memory.MemoryCache as ImageMemoryCache
import coil.ImageLoader as ImagePipeline
import app.core.ImagePipelineProvider
import app.core.FeatureFlagSettings
import app.core.LocaleProvider
import app.core.NewRelicTracker
import app.core.PublicV2RemoteDataSource
import app.core.PublicV2Repository
import app.core.SegmentTracker
import app.core.ShutterstockUri
import app.core.ShutterstockUriFetcher
import app.core.ShutterstockUriParser
import app.core.SiftLifecycleCallbacks
import app.core.StringResources
import app.core.UploadManager
import app.core.UserManager
import app.core.UserSessionManager
import app.core.WidgetUpdater
import app.core.WorkerInjectorProvider
import com.miririx.common.models.User
import com.miririx.common.utils.LoginUtil
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity
import com.miririx.contributor.constants.EnvironmentConstants
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import siftscience.android.Sift

open class ContributorShutterstockApplication : BaseApplication(), ImagePipelineProvider, WorkerInjectorProvider, ActivityInjectorProvider {

    /**
     * Returned by androidWorkerInjector.
     */
    lateinit var dispatchingWorkerInjector: DispatchingAndroidInjector<Any>
    /**
     * Returned by androidActivityInjector.
     */
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    open lateinit var contributorAnalyticsManager: ContributorAnalyticsManager
    open lateinit var uploadManager: UploadManager
    open lateinit var userManager: UserManager
    lateinit var publicV2RemoteDataSource: PublicV2RemoteDataSource
    lateinit var launchDarklySettings: FeatureFlagSettings
    lateinit var localeProvider: LocaleProvider
    /**
     * Stays null until initLaunchDarkly runs; if it is still null, initAnalyticsTrackers does not
     * wait.
     */
    private var launchDarklyInitJob: Job? = null

    init {
        // Runs at construction, so the flag is already set before onCreate or any activity starts.
        ApplicationContextHolder.isContributorApp = true
    }

    override fun onMoveToForeground() {
        super.onMoveToForeground()
        // Tracks every move to the foreground, so contributorAnalyticsManager and userManager must
        // already be assigned.
        contributorAnalyticsManager.trackAppForeground(userManager.getCurrentUser())
    }

    /**
     * Empty by default; subclasses can return trackers, which initTracking adds before starting
     * the AnalyticsClient.
     */
    open fun getBaseTrackers(): List<AnalyticsTracker> {
        return emptyList()
    }

    override fun onCreate() {
        super.onCreate()

        // Runs first, so ApiConfiguration holds its URLs before any later step runs.
        configureApiUrls()
        initFirebase()
        // LaunchDarkly, analytics trackers and the user session start on IO coroutines, so
        // onCreate returns before they finish; the trackers wait for LaunchDarkly, otherwise their
        // order is not guaranteed.
        initLaunchDarkly()
        initPublicDataSource()
        initSift()
        initAnalyticsTrackers()
        initTracking()
        loadUserSession()
        createNotificationChannels()
    }

    fun initLaunchDarkly() {
        // The returned Job is kept so that the tracker coroutine can join it.
        launchDarklyInitJob = ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            launchDarklySettings.initialize(this@ContributorShutterstockApplication, EnvironmentConstants.LAUNCH_DARKLY_TOKEN, "contributor")
        }
    }

    open fun initAnalyticsTrackers() {
        // createAnalyticsTrackers reads the Segment and HighTouch flags, so it waits for the
        // LaunchDarkly coroutine to finish initializing.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            // join returns once the flag coroutine has finished, whether it completed or was
            // cancelled.
            launchDarklyInitJob?.join()
            contributorAnalyticsManager.setTrackers(
                createAnalyticsTrackers()
            )

            // Set only after the trackers have been replaced.
            contributorAnalyticsManager.setEnvironment(
                EnvironmentProperties(EnvironmentConstants.ENVIRONMENT)
            )
        }
    }

    open fun initTracking() {
        // Base trackers are added before start.
        getAnalytics().addTrackers(getBaseTrackers())
        getAnalytics().start()
    }

    open fun initSift() {
        // Affects only activities whose lifecycle events happen after registration.
        registerActivityLifecycleCallbacks(
            SiftLifecycleCallbacks(
                EnvironmentConstants.SIFT_SCIENCE_ACCOUNT_ID,
                EnvironmentConstants.SIFT_SCIENCE_BEACON_KEY
            )
        )
    }

    fun initPublicDataSource() {
        PublicV2Repository.getInstance().setRemoteDataSource(publicV2RemoteDataSource)
    }

    open fun initFirebase() {
        ContributorAppModule.INSTANCE.initializeApp(this)
    }

   /**
    * The user load runs in the background, so onCreate can return before any user callback fires.
    */
   fun loadUserSession() {
       ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
           // The listener is set before loadUser in the same coroutine, so the listener is already
           // in place when loadUser runs.
           userManager.setUserEventListener(createUserListener())
           userManager.loadUser()
       }
    }

    fun configureApiUrls() {
        // The arguments are positional, so reordering them changes which service each URL is used
        // for.
        ApiConfiguration.setUrls(
            "https://api.stockmedia.example",
            "https://www.stockmedia.example/studioapi",
            "https://contributor-accounts.stockmedia.example",
            "https://api.stockmedia.example/contributor",
            "https://contributor-carbon-api.mediacorp.example",
            "https://www.stockmedia.example",
            "https://submit.stockmedia.example",
            "https://media-upload.stockmedia.example",
            "https://image.stockmedia.example",
            "https://cdn.stockmedia.example",
            "https://taxes-api.mediacorp.example/v1",
            "https://android-contributor.stockmedia.example",
            EnvironmentConstants.OAUTH_CLIENT_ID,
            EnvironmentConstants.OAUTH_SECRET
        )
    }

    /**
     * The memory and disk cache lambdas are factories that Coil calls lazily rather than while
     * this method runs.
     */
    override fun createImagePipelineConfig(): ImagePipeline {
        val configBuilder = ImagePipeline
            .Builder(this)
            .memoryCache {
                buildImageLoader(
                    this
                )
            }
            .diskCache {
                buildDiskCache(
                    this
                )
            }

        val requestMapper = ImageComponentRegistry.Builder();

        // String image data is mapped by ShutterstockUriParser to a ShutterstockUri, which
        // ShutterstockUriFetcher then loads.
        requestMapper.add(ShutterstockUriParser(), String::class.java)
        requestMapper.add(ShutterstockUriFetcher.Factory(), ShutterstockUri::class.java)

        return configBuilder
            .components(requestMapper.build())
            .logger(null)
            .build()
    }

    fun createUserListener(): UserSessionManager.UserEventListener {
        return object : UserSessionManager.UserEventListener {
            override fun onUserLoggedOut(signOutUser: User?, sessionExpired: Boolean) {
                // The sign-out event is tracked only when a user is given; the clean-up below runs
                // in every case.
                if (signOutUser != null) {
                    contributorAnalyticsManager.trackUserEvent(AnalyticsEvent2.EVENT_ACTION_USER_SIGNED_OUT, signOutUser, null)
                }

                updateNotificationsSettings(null)
                updateSiftUserId(null)
                WidgetUpdater.update(applicationContext)
                uploadManager.reset()

                // Only an expired session sends the user to the sign-in screen with an error; a
                // normal logout does not.
                if (sessionExpired) {
                    launchSignInVerifyAccount()
                }
            }

            override fun onUserUpdated(user: User) {
                contributorAnalyticsManager.trackUserEvent(AnalyticsEvent2.EVENT_ACTION_USER_SIGNED_IN, user, null)
                updateNotificationsSettings(user)
                updateSiftUserId(user)
                // Uploads are restored before the upload manager is started.
                uploadManager.restore()
                uploadManager.start()
                WidgetUpdater.update(applicationContext)
            }

            /**
             * Unlike onUserUpdated, this path syncs cookies and does not touch uploads or widgets.
             */
            override fun onUserLoaded(user: User) {
                contributorAnalyticsManager.trackUserEvent(AnalyticsEvent2.EVENT_ACTION_USER_LOADED, user, null)

                syncUserCookies(user)
                updateNotificationsSettings(user)
                updateSiftUserId(user)
            }
        }
    }

    fun launchSignInVerifyAccount() {
        val context = ApplicationContextHolder.context
        val errorTitle = context.getString(StringResources.common_sign_in_verify_account_title)
        val errorBody = context.getString(StringResources.common_sign_in_verify_account_message)
        val intent = SignInUpActivity.createErrorIntent(context, errorTitle, errorBody)
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // clears the existing task so the sign-in screen starts it afresh.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun syncUserCookies(user: User) {
        // Cookies are looked up by the user's userName and added through a new CookieHelper on
        // each call.
        val userCookies = LoginUtil.getUserCookies(user.userName)
        val helper = CookieHelper()
        helper.addCookies(userCookies)
    }

    fun updateNotificationsSettings(user: User?) {
        val context = ApplicationContextHolder.context
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Defaults to true when the preference has never been written.
        val notificationsEnabled = preferences.getBoolean("notifications", true)
        val notificationsManager = getAnalytics()

        if (user != null) {
            notificationsManager.setUser(user)
        } else {
            notificationsManager.clearUser()
        }

        // True only when there is a user and the preference is on: a user with the preference off
        // gives false, and a null user always gives false.
        notificationsManager.setNotificationsEnabled(user != null && notificationsEnabled)
    }

    fun updateSiftUserId(user: User?) {
        if (user != null) {
            // Concatenating with an empty string turns accountId into its text form.
            Sift.setUserId("" + user.accountId)
        } else {
            Sift.unsetUserId()
        }
    }

    fun createNotificationChannels() {
        // Runs only on Android 8.0 (API 26) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WidgetUpdater.update(this)
        }
    }

    open fun getAnalytics() : AnalyticsClient {
        return AnalyticsClient.getInstance()
    }

    /**
     * Creates analytics trackers instances
     */
    open fun createAnalyticsTrackers(): MutableList<AnalyticsTracker> {
        // AppAnalyticsTracker and NewRelicTracker are always added, and Segment and HighTouch each
        // depend on their flag. With both flags on the list holds 4 trackers; with both off it
        // holds 2.
        val segmentTracker: AnalyticsTracker?
        val highTouchTracker: AnalyticsTracker?
        val trackers = mutableListOf<AnalyticsTracker>(

            AppAnalyticsTracker(applicationContext),
            NewRelicTracker(EnvironmentConstants.NEWRELIC_TOKEN, false, localeProvider)
        )

        // Reads flag state, which is why the caller in initAnalyticsTrackers waits for the
        // LaunchDarkly job first.
        if (launchDarklySettings.isSegmentEnabled()) {
            segmentTracker =
                SegmentTracker(applicationContext, EnvironmentConstants.SEGMENT_TOKEN, localeProvider)
            trackers.add(segmentTracker)
        }

        if (launchDarklySettings.isHightouchEnabled()) {
            highTouchTracker = ContributorAnalyticsTracker(
                this,
                EnvironmentConstants.HIGH_TOUCH_TOKEN,
                localeProvider
            )
            trackers.add(highTouchTracker)
        }

        return trackers
    }

    /**
     * Returns the activity injector, which must be assigned before any activity requests it.
     */
    override fun androidActivityInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun androidWorkerInjector(): AndroidInjector<Any> {
        return dispatchingWorkerInjector
    }

    companion object {

        /**
         * Caps the in-memory image cache at 20% of the memory Coil considers available to the app.
         */
        private fun buildImageLoader(application: ContributorShutterstockApplication): ImageMemoryCache {
            return ImageMemoryCache
                    .Builder(application)
                    .maxSizePercent(0.20)
                    .build()
        }

        /**
         * Keeps images in cacheDir/image_cache, up to 100 * 1024 * 1024 = 104,857,600 bytes.
         */
        private fun buildDiskCache(application: ContributorShutterstockApplication): ImageDiskCache {
            return ImageDiskCache
                    .Builder()
                    .directory(application.cacheDir.resolve("image_cache"))
                    .maxSizeBytes((100 * 1024 * 1024).toLong())
                    .build()
        }
    }

}
