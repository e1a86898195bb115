/*
 * Gson maps the four JSON keys onto nullable properties. Because every parameter has a default,
 * Kotlin generates a no-argument constructor, so absent keys stay null.
 */
package com.miririx.api.accounts.models

import app.core.VerificationStatus
import app.core.VerificationType
import com.google.gson.annotations.SerializedName

data class Verification(
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: VerificationType? = null,
    @SerializedName("status") var status: VerificationStatus? = null,
    @SerializedName("value") var value: String? = null
)
