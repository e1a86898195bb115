package app.core

import android.content.Context

/** The app-wide objects that need only a context: locale, analytics, feature flags. */
interface CommonComponent {
    fun context(): Context
    fun localeProvider(): LocaleProvider
    fun contributorAnalyticsManager(): ContributorAnalyticsManager
    fun featureFlagSettings(): FeatureFlagSettings
}

/** Builds the common component by hand, once per application. */
class DaggerCommonComponent private constructor(private val context: Context) : CommonComponent {
    private val localeProvider by lazy { LocaleProvider(context) }
    private val analyticsManager by lazy { ContributorAnalyticsManager() }
    private val featureFlagSettings by lazy { FeatureFlagSettings() }

    override fun context(): Context = context
    override fun localeProvider(): LocaleProvider = localeProvider
    override fun contributorAnalyticsManager(): ContributorAnalyticsManager = analyticsManager
    override fun featureFlagSettings(): FeatureFlagSettings = featureFlagSettings

    class Factory {
        fun create(context: Context): CommonComponent = DaggerCommonComponent(context)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
