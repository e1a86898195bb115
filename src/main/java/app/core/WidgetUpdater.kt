/*
 * Refreshes earnings widgets. update(context) broadcasts an update to every placed widget.
 * update(context, widgetId) runs UpdateWidgetWorker once now and sets up periodic runs at the
 * interval WidgetPrefs holds, or 60 minutes if none is stored.
 */
package app.core

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.miririx.contributor.workers.UpdateWidgetWorker
import java.util.concurrent.TimeUnit

/** Asks every earnings widget on the home screen to update itself. */
object WidgetUpdater {
    private const val WIDGET = "com.miririx.contributor.widgets.EarningsWidget"

    @JvmStatic
    fun update(context: Context) {
        val component = ComponentName(context, WIDGET)
        // A null manager or an empty id list ends here with no broadcast.
        val ids = AppWidgetManager.getInstance(context)?.getAppWidgetIds(component) ?: return
        if (ids.isEmpty()) return
        // setComponent makes the intent explicit, so only the provider named by WIDGET receives
        // it, together with all its ids.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
    }

    val updater get() = this

    /** Loads one widget's earnings now and keeps refreshing them at the widget's interval. */
    fun update(context: Context, widgetId: Int) {
        schedule(context, widgetId, WidgetPrefs.getUpdateInterval(context, widgetId, 60))
        val request = OneTimeWorkRequestBuilder<UpdateWidgetWorker>()
            .setInputData(workDataOf("widget-id" to widgetId))
            .build()
        // REPLACE cancels any unfinished one-time refresh of the same name, so repeated calls
        // leave a single pending load.
        WorkManager.getInstance(context).enqueueUniqueWork(UpdateWidgetWorker.tagFor(widgetId), ExistingWorkPolicy.REPLACE, request)
    }

    /** Refreshes one widget every intervalMinutes (at least 15), as work named by the widget id. */
    fun schedule(context: Context, widgetId: Int, intervalMinutes: Int) {
        // When called through update, the one-time request gives the immediate load, and the
        // initial delay puts the first periodic run one interval later. With 30, the first run
        // comes at about 30 minutes and then every 30.
        val request = PeriodicWorkRequestBuilder<UpdateWidgetWorker>(intervalMinutes.toLong(), TimeUnit.MINUTES)
            .setInputData(workDataOf("widget-id" to widgetId))
            .setInitialDelay(intervalMinutes.toLong(), TimeUnit.MINUTES)
            .build()
        // UPDATE changes an existing schedule of this name in place instead of adding a second
        // one.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(widgetId.toString(), ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}
