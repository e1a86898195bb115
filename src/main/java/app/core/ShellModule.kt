/*
 * Supplies the main shell's view model builders and MainActivity's field injection for one app
 * component. The navigation use case and the review source are cached per component in weak maps.
 * Every view model and activity built from one component therefore shares the same instances, and
 * the entries go once the component is garbage collected. viewModels maps each class to a lambda
 * that builds a fresh view model every time it is called.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.miririx.contributor.activities.main.MainActivity
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers

object ShellModule {
    private val navigation = WeakHashMap<DaggerAppComponent, MainNavigationUseCase>()
    private val reviews = WeakHashMap<DaggerAppComponent, ContributorReviewSource>()

    /**
     * Synchronized so two callers racing on the same component still get a single
     * UploadActionChannel. The channel works on the main dispatcher.
     */
    fun mainNavigationUseCase(c: DaggerAppComponent): MainNavigationUseCase =
        synchronized(navigation) { navigation.getOrPut(c) { UploadActionChannel(Dispatchers.Main) } }

    /**
     * One repository per component, with its work on the IO dispatcher. It uses the same locking
     * as the navigation cache, so concurrent first calls cannot build two.
     */
    fun reviews(c: DaggerAppComponent): ContributorReviewSource = synchronized(reviews) {
        reviews.getOrPut(c) {
            ContributorReviewRepository(c.apiComponent.contributorRemoteDataSource(), c.commonComponent.mediaDetailsCache(), DateUtilHelper(), Dispatchers.IO)
        }
    }

    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        HomeViewModel::class.java to {
            val api = c.apiComponent
            val common = c.commonComponent
            HomeViewModel(
                mainNavigationUseCase(c), reviews(c),
                EarningsSummaryRepository(api.publicV2RemoteDataSource(), Dispatchers.IO),
                TrendingRepository(api.graphQlSearchService(), Dispatchers.IO),
                TaxFormValidationUseCase(api.contributorApi()), common.resourceProvider(), common.localeProvider(),
                common.connectionManager(), WebsiteUrlBuilder(ApiConfiguration.getInstance()), common.contributorAnalyticsManager()
            )
        },
        MainViewModel::class.java to { MainViewModel(c.apiComponent.notificationsApi(), c.apiComponent.publicV2RemoteDataSource()) },
        RecentlyReviewedContract::class.java to { ReviewedListViewModel(mainNavigationUseCase(c), reviews(c)) },
        EducationViewModel::class.java to {
            val common = c.commonComponent
            EducationViewModel(
                EducationGapRepository(common.context(), common.resourceProvider()), mainNavigationUseCase(c),
                common.connectionManager(), WebsiteUrlBuilder(ApiConfiguration.getInstance()), common.contributorAnalyticsManager()
            )
        }
    )

    /**
     * The lambda casts its argument to MainActivity, so it fits only that class. An upload manager
     * that is not a MediaUploadRepository2 leaves the activity's uploadManager unset.
     */
    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        MainActivity::class.java to { activity ->
            (activity as MainActivity).analyticsManager = c.commonComponent.contributorAnalyticsManager()
            (c.uploadComponent.uploadManager() as? MediaUploadRepository2)?.let { activity.uploadManager = it }
            activity.mainNavigationUseCase = mainNavigationUseCase(c)
        }
    )
}
