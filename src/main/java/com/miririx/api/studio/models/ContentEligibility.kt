package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ContentEligibilityErrorEnum
import com.miririx.api.studio.enums.LicenseTypeEnum

/**
 * Every field defaults to null, so Gson can leave any absent key unset and callers must treat null
 * as unknown rather than false or empty.
 */
@Instrumented
data class ContentEligibility(

    @SerializedName("id")
    override var id: String? = null,

    /**
     * Whether the user has accepted the Terms of Service
     */
    @SerializedName("has_accepted_tos")
    var hasAcceptedTos: Boolean? = null,

    /**
     * Whether the user may only use content editorially
     */
    @SerializedName("editorial_use_only")
    var isEditorialUseOnly: Boolean? = null,

    /**
     * Errors related to the current eligibility
     */
    @SerializedName("errors")
    var errors: List<ContentEligibilityErrorEnum>? = null,

    /**
     * List of permitted licenses to request for the user
     */
    @SerializedName("permitted_licenses")
    var permittedLicenses: List<LicenseTypeEnum>? = null,

    /**
     * List of subscriptions the user currently has
     */
    @SerializedName("subscriptions")
    var subscriptions: List<ContentEligibilitySubscription>? = null,

    /**
     * List of licenses the user currently has
     */
    @SerializedName("licenses")
    var licenses: List<License>? = null

) : Identifiable2 {
    /**
     * DEFAULT_ID gives a fixed id to an eligibility record, so there is a stable key when the
     * response carries no id of its own.
     */
    companion object {
        const val DEFAULT_ID = "current-eligibilities"
    }
}
