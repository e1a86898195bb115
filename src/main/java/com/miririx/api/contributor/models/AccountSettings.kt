/*
 * Groups the permissions, details, contact and payout sections of an account; details maps to the
 * accountSettings property, which holds AccountSettingsDetails.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AccountSettings(

    @SerializedName("permissions")
    val permissions: UserPermissions,

    @SerializedName("details")
    val accountSettings: AccountSettingsDetails,

    @SerializedName("contact")
    val accountContact: AccountContact,

    @SerializedName("payout")
    val accountPayout: AccountPayout
)
