/*
 * Wraps the user-details response; details stays null when the JSON has no details key.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UserDetailsResponse(
    @SerializedName("details") var details: UserDetails? = null
)
