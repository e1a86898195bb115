/*
 * A single rejection reason read from the reason key, null when not set.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MediaRejectionReason(@SerializedName("reason") var reason: String? = null)
