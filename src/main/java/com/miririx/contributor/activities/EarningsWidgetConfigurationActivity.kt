/*
 * Hosts the configuration screen for an earnings widget. onCreate reads the widget id from the
 * launching intent, then shows a config fragment built for that id in the fragment container. When
 * the fragment reports through its listener, the activity returns RESULT_OK with that id and
 * finishes. The id must be read before showFragment runs, because createFragment passes the field
 * as it is at that moment.
 */
package com.miririx.contributor.activities

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import app.core.BaseActivity
import app.core.EarningsWidgetConfigFragment
import app.core.MenuIds
import com.miririx.contributor.R.layout as ResourceIds2
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EarningsWidgetConfigurationActivity : BaseActivity() {

    /**
     * Zero until onCreate reads the extra; it becomes INVALID_APPWIDGET_ID when the intent has no
     * id.
     */
    private var appWidgetId = 0

    fun createFragment(): Fragment {
        val lf = EarningsWidgetConfigFragment.newInstance(appWidgetId)
        lf.setListener(createResultCallback())
        return lf
    }

    private fun createResultCallback(): EarningsWidgetConfigFragment.OnConfigChangedListener {
        return EarningsWidgetConfigFragment.OnConfigChangedListener { appWidgetId ->
            setResultAndFinish(appWidgetId)
        }
    }

    private fun setResultAndFinish(appWidgetId: Int) {
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The id in the result is the one the listener passes, not the field.
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    private fun showFragment(){
        val fragment = this.createFragment()
        //Use the manager to make changes
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(MenuIds.fragment_container, fragment)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before any content is set, since window features must be requested first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds2.activity_earnings_widget_configuration)
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID)
        showFragment()
    }
}
