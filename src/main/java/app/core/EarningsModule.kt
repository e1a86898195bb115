package app.core

import com.miririx.contributor.activities.EarningsWidgetConfigurationActivity
import com.miririx.contributor.activities.WidgetStartActivity
import com.miririx.contributor.widgets.EarningsWidget
import com.miririx.contributor.workers.UpdateWidgetWorker
import kotlinx.coroutines.Dispatchers

/** The earnings screens' and the earnings widget's part of the app graph. */
object EarningsModule {
    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        EarningsWidgetConfigurationActivity::class.java to { _ -> },
        WidgetStartActivity::class.java to { activity ->
            (activity as WidgetStartActivity).userManager = c.apiComponent.userManager()
            activity.viewModelFactory = c.viewModelFactory
        },
        EarningsWidget::class.java to { widget ->
            (widget as EarningsWidget).analyticsManager = c.commonComponent.contributorAnalyticsManager()
        }
    )

    fun workers(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        UpdateWidgetWorker::class.java to { worker ->
            val source = c.apiComponent.publicV2RemoteDataSource()
            (worker as UpdateWidgetWorker).aggregateUseCase = EarningsRepository2(source)
            worker.earningsSummaryUseCase = EarningsSummaryRepository(source, Dispatchers.IO)
            worker.userManager = c.apiComponent.userManager()
        }
    )
}
