/*
 * Start activity for notification taps: it ignores the intent's contents and starts the main
 * activity through the base class.
 */
package com.miririx.contributor.activities

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.core.BaseStartActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class NotificationStartActivity : BaseStartActivity<ViewModel>() { 

    override fun handleIntent(intent: Intent) {
        startMainActivity()
    }

    companion object
}
