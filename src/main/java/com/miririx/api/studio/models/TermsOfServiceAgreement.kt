/*
 * Records when and from which IP address a terms-of-service agreement was made.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

/**
 * Both fields are read-only and nullable.
 */
@Instrumented
data class TermsOfServiceAgreement(
    @SerializedName("agreed_from_ip") val agreedFromIp: String?,
    @SerializedName("agreed_time") val agreedTime: Date?
)
