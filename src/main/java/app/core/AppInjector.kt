package app.core

import androidx.lifecycle.ViewModel
import com.miririx.contributor.ContributorShutterstockApplication
import com.miririx.contributor.activities.NotificationStartActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider

/**
 * Builds the app's object graph by hand and hands it to the application, its activities and its
 * workers. Objects that talk to a back end read ApiConfiguration when first used, since the
 * application configures the hosts after this runs.
 */
object AppInjector {

    fun inject(app: ContributorShutterstockApplication) {
        val apiConfiguration = ApiConfiguration.getInstance()
        val userSessionManager = UserSessionManager(
            RefreshTokenUseCase(apiConfiguration),
            UserStorage(app),
            LoginAnonymousUseCase(apiConfiguration),
            apiConfiguration
        )
        val userManager = UserManager(userSessionManager)
        app.userManager = userManager
        app.launchDarklySettings = FeatureFlagSettings()
        app.localeProvider = LocaleProvider(app)
        app.contributorAnalyticsManager = ContributorAnalyticsManager()

        val viewModels = ViewModelFactory(mapOf<Class<out ViewModel>, () -> ViewModel>())
        app.dispatchingAndroidInjector = injector(
            mapOf(
                NotificationStartActivity::class.java to { activity ->
                    (activity as BaseStartActivity<*>).userManager = userManager
                    activity.viewModelFactory = viewModels
                }
            )
        )
        app.dispatchingWorkerInjector = injector(emptyMap())
    }

    private fun injector(members: Map<Class<*>, (Any) -> Unit>): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(
            members.mapValues { (_, inject) ->
                Provider<AndroidInjector.Factory<*>> {
                    AndroidInjector.Factory<Any> { AndroidInjector<Any> { instance -> inject(instance) } }
                }
            },
            emptyMap()
        )
}
