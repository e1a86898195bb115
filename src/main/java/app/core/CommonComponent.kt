/*
 * Supplies app-wide services from a single context. DaggerCommonComponent creates each service
 * lazily on its first request and then returns that same instance for the component's life. The
 * exception is resourceProvider, which builds a new ResourceProvider on every call. Callers get a
 * component through factory().create(context), and each create makes a fresh set of services.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager

/** The app-wide objects that need only a context: locale, analytics, feature flags. */
interface CommonComponent {
    fun context(): Context
    fun localeProvider(): LocaleProvider
    fun contributorAnalyticsManager(): ContributorAnalyticsManager
    fun featureFlagSettings(): FeatureFlagSettings
    fun connectionManager(): ConnectionManager
    fun resourceProvider(): ResourceProvider
    fun mediaDetailsCache(): MediaDetailsCache
}

/** Builds the common component by hand, once per application. */
class DaggerCommonComponent private constructor(private val context: Context) : CommonComponent {
    private val localeProvider by lazy { LocaleProvider(context) }
    private val analyticsManager by lazy { ContributorAnalyticsManager() }
    private val featureFlagSettings by lazy { FeatureFlagSettings() }
    private val mediaDetailsCache by lazy { MediaDetailsCacheImpl() }
    /**
     * The connectivity service must exist: a null one throws on the first connectionManager()
     * call, not at construction.
     */
    private val networkMonitor by lazy { NetworkMonitor(context.getSystemService(ConnectivityManager::class.java)!!) }

    override fun context(): Context = context
    override fun localeProvider(): LocaleProvider = localeProvider
    override fun contributorAnalyticsManager(): ContributorAnalyticsManager = analyticsManager
    override fun featureFlagSettings(): FeatureFlagSettings = featureFlagSettings
    override fun connectionManager(): ConnectionManager = networkMonitor
    override fun resourceProvider(): ResourceProvider = ResourceProvider(context)
    override fun mediaDetailsCache(): MediaDetailsCache = mediaDetailsCache

    class Factory {
        fun create(context: Context): CommonComponent = DaggerCommonComponent(context)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
