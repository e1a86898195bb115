/*
 * Builds the More area's objects from a DaggerAppComponent. Each view model entry constructs a new
 * instance every time the factory invokes it. The MoreFragment injector does not build its own
 * factory. It assigns the component's shared viewModelFactory and wraps the app's analytics
 * manager for the fragment.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.miririx.contributor.fragments.more.MoreFragment
import kotlinx.coroutines.Dispatchers

/** The More area's view models and injected fragments. */
object MoreModule {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        PaymentInformationViewModel::class.java to { PaymentInformationViewModel() },
        OpenSourceLibrariesViewModel::class.java to { OpenSourceLibrariesViewModel() },
        MoreViewModel::class.java to {
            // Read inside the lambda, so the component's api graph is only touched when
            // MoreViewModel is actually created.
            val api = c.apiComponent
            MoreViewModel(
                c.application.resources, c.application, api.baseUserManager(), NotificationsManagerImpl(),
                ContributorCollectionRepository(api.baseUserManager(), api.publicV2RemoteDataSource(), Dispatchers.IO),
                ImagesListRepository(api.contributorApi()), VideosListRepository(api.contributorApi()), TaxFormValidationUseCase(api.contributorApi())
            )
        }
    )

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        MoreFragment::class.java to { fragment ->
            (fragment as MoreFragment).viewModelFactory = c.viewModelFactory
            // The earlier cast smart-casts fragment to MoreFragment, so analytics is set here
            // without a second cast.
            fragment.analytics = BasePreferenceFragment.Analytics(c.commonComponent.contributorAnalyticsManager())
        }
    )
}
