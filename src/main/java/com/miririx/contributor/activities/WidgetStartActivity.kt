/*
 * Start activity launched from widgets: handleIntent ignores the intent and starts the main
 * activity, while createIntent builds the launching intent for one earnings type.
 */
package com.miririx.contributor.activities

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.core.BaseStartActivity
import app.core.EarningsType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class WidgetStartActivity : BaseStartActivity<ViewModel>() {

    override fun handleIntent(intent: Intent) {
        startMainActivity()
    }

    companion object {
        fun createIntent(context: Context, type: EarningsType): Intent {
            val i = BaseStartActivity.createIntent(context, WidgetStartActivity::class.java)
            // Intent.filterEquals ignores extras, so this per-type action keeps each type's intent
            // distinct.
            i.action = "com.miririx.contributor.widget_type_${type.id}"
            // MainActivity.handleIntent reads this same key to choose the earnings screen.
            i.putExtra("widget_earnings_view_type", type.id)
            return i
        }
    }
}
