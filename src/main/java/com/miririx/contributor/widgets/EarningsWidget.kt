/*
 * Drives a home-screen earnings widget by reacting to system widget broadcasts: it injects its
 * analytics dependency, starts or schedules refreshes through WidgetUpdater, and on removal
 * cancels per-widget work and logs the removal. The companion builds the placeholder RemoteViews
 * that every state starts from. It also offers renderers for fetched earnings, a logged-out user
 * and a load failure, which a background job calls to push the finished view to AppWidgetManager.
 * Per-widget settings such as earnings type, refresh interval and last-updated time are read from
 * and written to WidgetPrefs by widget id.
 */
package com.miririx.contributor.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.core.ActivityInjectorProvider
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.core.AnalyticsEvent
import app.core.AnalyticsManager
import com.miririx.contributor.R.string as AppStrings
import app.core.ContextLocale
import app.core.EarningsFormatter
import app.core.EarningsType
import com.miririx.contributor.R.layout as LayoutIds
import com.miririx.contributor.R.array as StringIds
import app.core.StringResources
import com.miririx.contributor.R.id as ViewIds
import app.core.WidgetLifecycle
import app.core.WidgetPrefs
import app.core.WidgetUpdater
import app.core.WorkManagerProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.activities.WidgetStartActivity
import com.miririx.contributor.workers.UpdateWidgetWorker
import java.text.DateFormat

@Instrumented
class EarningsWidget : AppWidgetProvider() {
  /**
   * trackWidgetRemoved reads this field, so it must not be used before a broadcast has gone
   * through onReceive.
   */
  lateinit var analyticsManager : AnalyticsManager

  override fun onReceive(context : Context, intent : Intent) {
    (context.applicationContext as ActivityInjectorProvider).androidActivityInjector().inject(this)
    super.onReceive(context, intent)
  }

  override fun onUpdate(context : Context?, appWidgetManager : AppWidgetManager?, appWidgetIds : IntArray?) {
    super.onUpdate(context, appWidgetManager, appWidgetIds)
    if (context == null) {
      return
    }
    appWidgetIds?.forEach {
      WidgetUpdater.updater.update(context, it)
    }
  }

  override fun onAppWidgetOptionsChanged(context : Context?, appWidgetManager : AppWidgetManager?, appWidgetId : Int, newOptions : Bundle?) {
    // Option changes such as a resize only reschedule the periodic refresh for this one widget.
    scheduleUpdate(context, appWidgetId)
  }

  override fun onDeleted(context : Context?, appWidgetIds : IntArray?) {
    if (context == null) {
      return
    }
    WidgetLifecycle.onWidgetDeleted(this, context)
    appWidgetIds?.forEach {
      // Work for a widget is cancelled by its id as a string, e.g. widget 42 by "42".
      WorkManagerProvider.get(context).cancelWork(it.toString())
      trackWidgetRemoved(context, it)
    }
  }

  override fun onDisabled(context : Context?) {
    if (context == null) {
      return
    }
    // Runs when the last widget instance goes away, cancelling work by the worker's class name.
    WorkManagerProvider.get(context).cancelWork(UpdateWidgetWorker::class.java.name)
  }

  fun trackWidgetRemoved(context : Context, widgetId : Int) {
    // Without a stored type no event is sent; otherwise the enum name is the value, e.g. "UNPAID".
    val widgetType = WidgetPrefs.getEarningsType(context, widgetId) ?: return
    analyticsManager.trackEvent(AnalyticsEvent.EVENT_ACTION_EARNINGS_WIDGET_REMOVED, mapOf("type" to widgetType.name))
  }

  fun scheduleUpdate(context : Context?, appWidgetId : Int) {
    if (context == null) {
      return
    }
    // 60 is used when the widget has no stored interval.
    val updateInterval = WidgetPrefs.getUpdateInterval(context, appWidgetId, 60)
    WidgetUpdater.updater.schedule(context, appWidgetId, updateInterval)
  }

  companion object {
    fun createRemoteViews(context : Context, type : EarningsType) : RemoteViews {
      // Tapping the widget opens WidgetStartActivity for this type, and amount, downloads and
      // update time start with the unknown text.
      val view = RemoteViews(context.packageName, LayoutIds.widget_earnings)
      val intent = WidgetStartActivity.createIntent(context, type)
      val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
      view.setOnClickPendingIntent(ViewIds.widget_earnings_root, pendingIntent)
      val allPeriods = context.resources.getStringArray(StringIds.widget_earnings_earnings_periods)
      val placeholder = context.getString(StringResources.common_unknown)
      view.setTextViewText(ViewIds.tv_widget_type, context.getString(type.resourceId))
      view.setTextViewText(ViewIds.tv_earnings, context.getString(AppStrings.common_earnings))
      // The period label uses type.id as an index into the string array, so the array order must
      // follow the ids; an id past the end gives null rather than an exception.
      view.setTextViewText(ViewIds.tv_earnings_period, allPeriods.getOrNull(type.id))
      view.setTextViewText(ViewIds.tv_updated, placeholder)
      view.setTextViewText(ViewIds.tv_amount, placeholder)
      view.setTextViewText(ViewIds.tv_downloads, placeholder)
      view.setViewVisibility(ViewIds.tv_updated, View.VISIBLE)
      // The progress spinner and downloads icon start hidden; only showEarnings turns the icon on.
      view.setViewVisibility(ViewIds.pb_progress, View.GONE)
      view.setViewVisibility(ViewIds.iv_downloads, View.GONE)
      return view
    }

    fun showEarnings(
        context : Context,
        widgetManager : AppWidgetManager,
        appWidgetId : Int,
        type : EarningsType,
        downloadCount : Long,
        totalAmount : Double
    ) {
      val view = createRemoteViews(context, type)
      val amount = EarningsFormatter.formatAmount(context, totalAmount)
      val downloads = EarningsFormatter.formatDownloads(context, downloadCount)
      // One Date feeds both the shown time and the saved last-updated value, so they agree.
      val currentDate = java.util.Date()
      val locale = ContextLocale.getLocale(context)
      val template = context.resources.getString(AppStrings.widget_earnings_template_updated)
      // The time uses the default locale's short style, while the template is filled with the
      // context locale; a template of "Updated %s" would give text like "Updated 3:45 PM".
      val dateTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT).format(currentDate)
      view.setTextViewText(ViewIds.tv_updated, String.format(locale, template, dateTimeFormat))
      view.setTextViewText(ViewIds.tv_amount, amount)
      view.setTextViewText(ViewIds.tv_downloads, downloads)
      view.setViewVisibility(ViewIds.iv_downloads, View.VISIBLE)
      widgetManager.updateAppWidget(appWidgetId, view)
      WidgetPrefs.saveLastUpdated(context, appWidgetId, currentDate)
    }

    fun showNotLoggedIn(context : Context, widgetManager : AppWidgetManager, appWidgetId : Int, type : EarningsType) {
      val view = createRemoteViews(context, type)
      val message = context.getString(AppStrings.widget_earnings_not_logged_in)
      view.setTextViewText(ViewIds.tv_earnings, message)
      // The same message replaces both the earnings label and the period label; unlike the other
      // renderers, no last-updated time is saved.
      view.setTextViewText(ViewIds.tv_earnings_period, message)
      widgetManager.updateAppWidget(appWidgetId, view)
    }

    fun showError(context : Context, widgetManager : AppWidgetManager, appWidgetId : Int, type : EarningsType, throwable : Throwable) {
      val view = createRemoteViews(context, type)
      var message = context.getString(AppStrings.widget_earnings_earnings_load_failed)
      // A missing connection gets its own message; any other throwable gets the generic
      // load-failed text.
      if (throwable is NoInternetConnectionException) {
        message = context.getString(AppStrings.widget_earnings_no_internet_connection)
      }
      view.setTextViewText(ViewIds.tv_earnings, message)
      view.setTextViewText(ViewIds.tv_earnings_period, message)
      widgetManager.updateAppWidget(appWidgetId, view)
      // The failure time is recorded as the last update, just as a success would be.
      WidgetPrefs.saveLastUpdated(context, appWidgetId, java.util.Date())
    }
  }
}
