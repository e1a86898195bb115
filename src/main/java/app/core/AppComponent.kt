/*
 * Wires the application by hand: Builder collects the four parts, build() creates the component,
 * and inject() fills the application's managers and installs two injectors. Both injectors are
 * maps from class to lambda, wrapped for DispatchingAndroidInjector, which runs the lambda keyed
 * by an instance's own class. Activities and fragments all receive the one lazily built
 * viewModelFactory, so every screen shares one factory and one map of creators. Screen areas add
 * their entries through their own viewModels, injectors and workers functions, each of which is
 * handed this component.
 */
package app.core

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.miririx.contributor.ContributorShutterstockApplication
import com.miririx.contributor.activities.NotificationStartActivity
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider

/** Injects the application, and through it the app's activities and workers. */
interface AppComponent {
    fun inject(application: ContributorShutterstockApplication)
}

/** Builds the application's graph by hand from the common, API and upload components. */
class DaggerAppComponent private constructor(
    val application: ContributorShutterstockApplication,
    val commonComponent: CommonComponent,
    val apiComponent: ApiComponent,
    val uploadComponent: UploadComponent
) : AppComponent {

    /** Each screen area adds its view models' creators, one line each. */
    val viewModelFactory by lazy {
        // Map plus keeps the right-hand entry for a repeated key, so if two modules register the
        // same view model class, the later module in this chain wins. The map and the factory are
        // built on first read and then reused.
        ViewModelFactory(
            mapOf<Class<out ViewModel>, () -> ViewModel>(
                SignInUpViewModel::class.java to {
                    // apiComponent is asked for each dependency every time this creator runs.
                    SignInUpViewModel(
                        apiComponent.loginWithCodeUseCase(), apiComponent.userDetailsUseCase(),
                        apiComponent.apiConfiguration(), apiComponent.baseUserManager()
                    )
                },
                OnBoardingViewModel::class.java to { OnBoardingViewModel() },
                CarouselViewModel::class.java to { CarouselViewModel(application) }
            )
                + UploadScreens.viewModels(this)
                + MoreModule.viewModels(this)
                + ShellModule.viewModels(this)
                + PortfolioModule.viewModels(this)
                + SignUpModule.viewModels(this)
                + EarningsModule.viewModels(this)
                + ReviewModule.viewModels(this)
                + ReleasesModule.viewModels(this)
                + MetadataModule.viewModels(this)
                + SubmissionModule.viewModels(this)
        )
    }

    /**
     * Sets the managers first, then replaces the application's injectors; the lambdas shown here
     * read viewModelFactory only when they run, so the factory is built when the first screen is
     * injected.
     */
    override fun inject(application: ContributorShutterstockApplication) {
        application.userManager = apiComponent.userManager()
        application.publicV2RemoteDataSource = apiComponent.publicV2RemoteDataSource()
        application.uploadManager = uploadComponent.uploadManager()
        application.launchDarklySettings = commonComponent.featureFlagSettings()
        application.localeProvider = commonComponent.localeProvider()
        application.contributorAnalyticsManager = commonComponent.contributorAnalyticsManager()
        // Each screen area adds its activities and fragments, one line each.
        application.dispatchingAndroidInjector = injector(
            mapOf<Class<*>, (Any) -> Unit>(
                NotificationStartActivity::class.java to { activity -> injectStart(activity as BaseStartActivity<*>) },
                SignInUpActivity::class.java to { activity -> (activity as SignInUpActivity).viewModelFactory = viewModelFactory },
                FragmentFields::class.java to { fields -> injectFragment((fields as FragmentFields).fragment) }
            )
                + UploadScreens.injectors(this)
                + MoreModule.injectors(this)
                + ShellModule.injectors(this)
                + EarningsModule.injectors(this)
                + SignUpModule.injectors(this)
                + MetadataModule.injectors(this)
                + SubmissionModule.injectors(this)
                + ReviewModule.injectors(this)
                + ReleasesModule.injectors(this)
                + PortfolioModule.injectors(this)
        )
        // Starts from an empty map so that both worker maps join under one key type; for a class
        // in both, the upload component's entry replaces EarningsModule's.
        application.dispatchingWorkerInjector = injector(emptyMap<Class<*>, (Any) -> Unit>() + EarningsModule.workers(this) + uploadComponent.workers())
    }

    /**
     * Used for NotificationStartActivity, which is keyed by its own class but set up through its
     * BaseStartActivity fields.
     */
    private fun injectStart(activity: BaseStartActivity<*>) {
        activity.userManager = apiComponent.userManager()
        activity.viewModelFactory = viewModelFactory
    }

    /**
     * Reached through a FragmentFields wrapper. The when checks types in order and the first match
     * wins, so a fragment of several of these types gets only that branch; OtoFragment gets the
     * factory under another name and no analytics manager, and any other fragment is left
     * untouched.
     */
    private fun injectFragment(fragment: Fragment) {
        val analytics = commonComponent.contributorAnalyticsManager()
        when (fragment) {
            is BaseFragment -> { fragment.viewModelFactory = viewModelFactory; fragment.analyticsManager = analytics }
            is MvvmFragment -> { fragment.viewModelFactory = viewModelFactory; fragment.analyticsManager = analytics }
            is BaseMvvmFragment<*, *> -> { fragment.viewModelFactory = viewModelFactory; fragment.analyticsManager = analytics }
            is BaseDataFragment<*, *> -> { fragment.viewModelFactory = viewModelFactory; fragment.analyticsManager = analytics }
            is BaseComposeFragment -> { fragment.viewModelFactory = viewModelFactory; fragment.analyticsManager = analytics }
            is OtoFragment -> fragment.factory = viewModelFactory
        }
    }

    /**
     * Wraps each lambda as Provider, then AndroidInjector.Factory, then AndroidInjector, the shape
     * DispatchingAndroidInjector looks up by class; the second, string-keyed map is empty, so only
     * class keys are used. Each provider call builds new wrappers around the same lambda.
     */
    private fun injector(members: Map<Class<*>, (Any) -> Unit>): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(
            members.mapValues { (_, inject) ->
                Provider<AndroidInjector.Factory<*>> {
                    AndroidInjector.Factory<Any> { AndroidInjector<Any> { instance -> inject(instance) } }
                }
            },
            emptyMap()
        )

    /**
     * Collects the four parts in any order; each setter returns the builder for chaining.
     */
    class Builder {
        private var uploadComponent: UploadComponent? = null
        private var apiComponent: ApiComponent? = null
        private var commonComponent: CommonComponent? = null
        private var application: ContributorShutterstockApplication? = null

        fun uploadComponent(component: UploadComponent) = apply { uploadComponent = component }
        fun apiComponent(component: ApiComponent) = apply { apiComponent = component }
        fun commonComponent(component: CommonComponent) = apply { commonComponent = component }
        fun application(app: ContributorShutterstockApplication) = apply { application = app }

        // Throws NullPointerException if any of the four parts was never set.
        fun build(): AppComponent =
            DaggerAppComponent(application!!, commonComponent!!, apiComponent!!, uploadComponent!!)
    }

    companion object {
        /**
         * JvmStatic lets Java call DaggerAppComponent.builder() directly on the class.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
