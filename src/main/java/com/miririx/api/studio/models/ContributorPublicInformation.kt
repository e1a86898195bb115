/*
 * Carries a contributor's public identity; as a data class it compares field by field, which
 * Contributor's equals and hashCode rely on.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ContributorPublicInformation constructor(
    @SerializedName("accounts_id")
    var accountsId: String?,

    @SerializedName("contributor_id")
    var contributorId: String?,

    @SerializedName("display_name")
    var displayName: String?
)
