/*
 * Holds account settings that Gson reads from JSON, mapping snake_case keys such as contributor_id
 * onto Kotlin properties. Every property defaults to null, so a missing key leaves null.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AccountSettingsDetails(

    @SerializedName("email")
    val email :String? = null,

    @SerializedName("contributor_id")
    val contributorId: Int? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("full_name")
    val fullName: String? = null,

    @SerializedName("username")
    val username: String? = null
)
