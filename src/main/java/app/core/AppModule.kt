/*
 * Dagger module that tells the graph how to build app-wide dependencies. Most methods take a
 * concrete class as a parameter and return it unchanged as an interface type, so any request for
 * the interface gets that implementation. The rest build objects directly or pull them from
 * Application. Context comes from Application and in turn feeds Locale and WorkManagerProvider. No
 * method has a scope annotation, so Dagger calls the method again for each injection.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module
class AppModule {

    @Provides
    fun provideIoSettings(): ApiConfiguration = ApiConfiguration.DEFAULT_CONFIGURATION

    /**
     * First link of a chain: AnalyticsDispatcher serves AnalyticsManager2, and
     * provideBaseAnalyticsManager then serves that same object as AnalyticsManager.
     */
    @Provides
    fun provideAnalyticsManager(
        analyticsManager: AnalyticsDispatcher
    ): AnalyticsManager2 = analyticsManager

    @Provides
    fun provideLocale(context: Context): Locale {
        // Runs on each injection, so the Locale reflects the Context's setting at that moment.
        return context.currentAppLocale
    }

    @Provides
    fun provideConnectionManager(
        connectionManager: ConnectionManagerImpl
    ): ConnectionManager = connectionManager

    @Provides
    fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Receives the AnalyticsManager produced by the chain, so UserAnalytics ends up holding the
     * AnalyticsDispatcher.
     */
    @Provides
    fun provideUserAnalytics(
        baseUserManager: BaseUserManager,
        baseAnalyticsManager: AnalyticsManager
    ): UserAnalytics {
        return UserAnalytics(baseUserManager, baseAnalyticsManager)
    }

    @Provides
    fun provideBaseAnalyticsManager(analyticsManager: AnalyticsManager2): AnalyticsManager =
        analyticsManager

    @Provides
    fun provideLocaleHelper(localeProvider: LocaleProvider): LocaleHelper =
        LocaleHelper(localeProvider)

    @Provides
    fun provideHelper(helper: DateUtilHelperSource): DateUtilHelper = helper

    @Provides
    fun provideMediaDetailsCache(mediaDetailsCache: MediaDetailsCacheImpl): MediaDetailsCache =
        mediaDetailsCache

    /**
     * Builds a new NotificationsManagerImpl on each request, so consumers do not share it.
     */
    @Provides
    fun provideNotificationsManager(): NotificationsManager = NotificationsManagerImpl()

    @Provides
    fun provideResources(application: Application): Resources = application.resources

    @Provides
    fun provideMediaUploadManager(
        uploadManager: MediaUploadManager
    ): MediaUploadRepository2 = uploadManager

    /**
     * Like the notifications manager, each request gets a fresh UploadListener.
     */
    @Provides
    fun provideUploadListener(): UploadListener = UploadListener()

    /**
     * Uses the application context rather than an Activity, so dependents that outlive a screen do
     * not keep it alive.
     */
    @Provides
    fun provideApplicationContext(application: Application): Context {
        return application.applicationContext
    }

    @Provides
    fun provideWorkManager(context: Context): WorkManagerProvider {
        return WorkManagerProvider.getInstance(context)
    }
}
