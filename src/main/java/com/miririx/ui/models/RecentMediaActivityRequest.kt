package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * RecentMediaActivityRequest
 *
 * The request params for the recent media activity
 */

@Instrumented
data class RecentMediaActivityRequest(

    // The language/locale in which the recently viewed data will be returned
    val language: String,

    )
