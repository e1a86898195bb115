/*
 * Refreshes one earnings widget in the background. The widget id comes from the input data, and
 * the earnings type comes from WidgetPrefs. Depending on that type, the numbers come from either
 * the summary use case or the aggregate use case. Every outcome is rendered through
 * EarningsWidget's companion renderers. Fetch failures and a logged-out user end in retry, while a
 * missing or removed widget ends in failure.
 */
package com.miririx.contributor.workers

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.EarningsRepository2 as AggregateEarningsUseCase
import app.core.EarningsSummaryUseCase
import app.core.EarningsType
import app.core.UserManager
import app.core.WidgetPrefs
import app.core.WorkTracer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.models.EarningSummaryDetails
import com.miririx.contributor.widgets.EarningsWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Instrumented
open class UpdateWidgetWorker(appContext : Context, params : WorkerParameters) : CoroutineWorker(appContext, params) {
  lateinit var earningsSummaryUseCase : EarningsSummaryUseCase

  lateinit var aggregateUseCase : AggregateEarningsUseCase

  lateinit var userManager : UserManager

  /**
   * -1 marks a request without a "widget-id" entry.
   */
  val widgetId : Int
    get() = inputData.getInt("widget-id", -1)
  open val appWidgetManager : AppWidgetManager
    get() = AppWidgetManager.getInstance(applicationContext)

  override suspend fun doWork() : Result {
    WorkTracer.trace(this)
    // Failure rather than retry, since a missing id or a widget no longer bound to EarningsWidget
    // cannot succeed on a later run.
    if (widgetId == -1 || !hasWidget(widgetId)) {
      return Result.failure()
    }
    // A widget with no stored type is treated as ALL_TIME.
    val widgetEarningsType = WidgetPrefs.getEarningsType(applicationContext, widgetId) ?: EarningsType.ALL_TIME
    return refreshEarnings(widgetEarningsType)
  }

  fun hasWidget(widgetId : Int) : Boolean {
    return appWidgetManager.getAppWidgetIds(ComponentName(applicationContext, EarningsWidget::class.java)).contains(widgetId)
  }

  suspend fun refreshEarnings(widgetEarningsType : EarningsType) : Result {
    if (!userManager.isLoggedIn()) {
      EarningsWidget.showNotLoggedIn(applicationContext, appWidgetManager, widgetId, widgetEarningsType)
      // Retry lets a later run load the data once the user is logged in again.
      return Result.retry()
    }

    // The fetches run on the IO dispatcher; ALL_TIME and UNPAID come from the summary, every other
    // type from the aggregate call.
    return withContext(Dispatchers.IO) {
      when (widgetEarningsType) {
        EarningsType.ALL_TIME,
        EarningsType.UNPAID -> fetchSummary(widgetEarningsType)
        else -> fetchAggregate(widgetEarningsType)
      }
    }
  }

  suspend fun fetchSummary(earningsType : EarningsType) : Result {
    return try {
      val summary = earningsSummaryUseCase.fetchSummary()
      // Only UNPAID reads the unpaid section; a null section falls back to a default
      // EarningSummaryDetails, so the widget is still drawn.
      val earnings = when (earningsType) {
        EarningsType.UNPAID -> summary.unpaid
        else -> summary.all
      } ?: EarningSummaryDetails()
      publishResult(earningsType, earnings.downloadCount, earnings.totalAmount)
      Result.success()
    } catch (t : Throwable) {
      reportFailure(earningsType, t)
      Result.retry()
    }
  }

  suspend fun fetchAggregate(earningsType : EarningsType) : Result {
    return try {
      val earnings = aggregateUseCase.fetchByViewType(earningsType)
      // Only the all section of the aggregate result is shown, whatever the type.
      publishResult(earningsType, earnings.all.downloadCount, earnings.all.totalAmount)
      Result.success()
    } catch (t : Throwable) {
      reportFailure(earningsType, t)
      Result.retry()
    }
  }

  fun publishResult(type : EarningsType, downloadCount : Long, totalAmount : Double) {
    EarningsWidget.showEarnings(applicationContext, appWidgetManager, widgetId, type, downloadCount, totalAmount)
  }

  fun reportFailure(type : EarningsType, throwable : Throwable) {
    // A no-internet error always shows the error text; any other error shows the logged-out
    // message when the user is no longer logged in, else the generic error.
    if (throwable !is NoInternetConnectionException && !userManager.isLoggedIn()) {
      EarningsWidget.showNotLoggedIn(applicationContext, appWidgetManager, widgetId, type)
      return
    }
    EarningsWidget.showError(applicationContext, appWidgetManager, widgetId, type, throwable)
  }

  companion object {
    fun tagFor(widgetId : Int) : String {
      // Widget 7 gives the tag "UpdateWidgetWorker-7".
      return "UpdateWidgetWorker-$widgetId"
    }
  }
}
