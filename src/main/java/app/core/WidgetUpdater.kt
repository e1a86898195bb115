package app.core

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Asks every earnings widget on the home screen to update itself. */
object WidgetUpdater {
    private const val WIDGET = "com.miririx.contributor.widgets.EarningsWidget"

    @JvmStatic
    fun update(context: Context) {
        val component = ComponentName(context, WIDGET)
        val ids = AppWidgetManager.getInstance(context)?.getAppWidgetIds(component) ?: return
        if (ids.isEmpty()) return
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
    }
}
