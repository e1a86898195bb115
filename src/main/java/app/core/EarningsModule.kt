/*
 * Builds the earnings feature's maps from the passed DaggerAppComponent: view model factories
 * keyed by class, injectors that set fields on fragments, activities and the widget, and a worker
 * injector. Each lambda reads its dependencies when it runs, so every call builds fresh
 * repositories.
 */
package app.core

import com.miririx.contributor.activities.EarningsWidgetConfigurationActivity
import com.miririx.contributor.activities.WidgetStartActivity
import com.miririx.contributor.fragments.daily_earnings.DailyEarningsFragment
import com.miririx.contributor.fragments.earnings.calendar.CalendarFragment
import com.miririx.contributor.widgets.EarningsWidget
import com.miririx.contributor.workers.UpdateWidgetWorker
import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers

/** The earnings screens' and the earnings widget's part of the app graph. */
object EarningsModule {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        YearlyEarningsViewModel::class.java to {
            val source = c.apiComponent.publicV2RemoteDataSource()
            YearlyEarningsViewModel(
                EarningsSummaryRepository(source, Dispatchers.IO), c.application.resources,
                EarningsRepository(EarningsRepository2(source)), c.commonComponent.connectionManager()
            )
        },
        EarningsReportPresenter::class.java to {
            // The user-id lambda reads userManager().userId each time it runs rather than once
            // here.
            val earnings = EarningsRepository2(c.apiComponent.publicV2RemoteDataSource(), c.uploadComponent.earningsStore()) { c.apiComponent.userManager().userId }
            EarningsReportPresenter(c.commonComponent.mediaDetailsCache(), earnings, c.commonComponent.connectionManager())
        },
        CalendarViewModel::class.java to {
            val source = c.apiComponent.publicV2RemoteDataSource()
            CalendarViewModel(EarningsSummaryRepository(source, Dispatchers.IO), EarningsRepository2(source), c.commonComponent.connectionManager())
        },
        EarningsViewModel::class.java to {
            // The locale is read once when the view model is built; later locale changes do not
            // reach that instance.
            EarningsViewModel(ContextLocale.getLocale(c.application), EarningsRepository2(c.apiComponent.publicV2RemoteDataSource()), c.commonComponent.connectionManager())
        }
    )

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        DailyEarningsFragment::class.java to { fragment -> injectScreen(c, fragment as PresenterFragment<*, *>) },
        CalendarFragment::class.java to { fragment -> injectScreen(c, fragment as PresenterFragment<*, *>) },
        EarningsDetailsFragment::class.java to { fragment ->
            (fragment as EarningsDetailsFragment).viewModelFactory = ViewModelFactory(mapOf(MediaDetailsViewModelBase::class.java to {
                // This factory belongs to the fragment alone and has one entry; arguments are read
                // when the view model is created, with an empty Bundle when absent.
                MediaDetailsViewModel(
                    fragment.arguments ?: Bundle(), c.commonComponent.resourceProvider(),
                    MediaEarningsRepository(c.apiComponent.publicV2RemoteDataSource(), Dispatchers.IO), c.commonComponent.connectionManager()
                )
            }))
        },
        EarningsWidgetConfigurationActivity::class.java to { _ -> },
        WidgetStartActivity::class.java to { activity ->
            (activity as WidgetStartActivity).userManager = c.apiComponent.userManager()
            // activity is already smart-cast to WidgetStartActivity by the earlier cast.
            activity.viewModelFactory = c.viewModelFactory
        },
        EarningsWidget::class.java to { widget ->
            (widget as EarningsWidget).analyticsManager = c.commonComponent.contributorAnalyticsManager()
        }
    )

    fun workers(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        UpdateWidgetWorker::class.java to { worker ->
            val source = c.apiComponent.publicV2RemoteDataSource()
            // Fetcher and cache share one remote data source, and the user manager goes in as the
            // tracker.
            WorkerDependencies.injectFetcher(worker as UpdateWidgetWorker, EarningsRepository2(source))
            WorkerDependencies.injectCache(worker, EarningsSummaryRepository(source, Dispatchers.IO))
            WorkerDependencies.injectTracker(worker, c.apiComponent.userManager())
        }
    )

    /**
     * The daily and calendar screens share this; a fragment of another type fails the cast before
     * it runs.
     */
    private fun injectScreen(c: DaggerAppComponent, fragment: PresenterFragment<*, *>) {
        fragment.viewModelFactory = c.viewModelFactory
        fragment.analyticsManager = c.commonComponent.contributorAnalyticsManager()
    }
}
