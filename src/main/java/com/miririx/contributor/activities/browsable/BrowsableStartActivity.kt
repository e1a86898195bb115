/*
 * Start activity for browsable links: handleIntent passes the intent's data URI to the view model,
 * and bindViewModel renders each state the view model emits through onViewState. The view model
 * comes from ViewModelProvider with the base class's factory, so it outlives configuration
 * changes. saveState adds the verification flag to the bundle the base class builds.
 */
package com.miririx.contributor.activities.browsable

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.core.BaseStartActivity
import app.core.BrowsableViewModel
import app.core.UiState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class BrowsableStartActivity : BaseStartActivity<BrowsableViewModel>() {

    override fun saveState(): Bundle {
        val b = super.saveState()
        b.putBoolean("user_verification_verified", currentViewModel().isVerified)
        return b
    }

    override fun bindViewModel() {
        currentViewModel().getState().observe(this) { onViewState(it as UiState) }
    }

    override fun handleIntent(intent: Intent) {
        currentViewModel().handleUri(intent.data)
    }

    override protected fun createViewModel(): BrowsableViewModel {

        val vmf = viewModelFactory()
        return ViewModelProvider(this, vmf).get(BrowsableViewModel::class.java)
    }

    companion object
}
