/*
 * Deserializes a payee status response carrying whether tax forms exist and their TaxFormStatus,
 * with both JSON fields mapped by name.
 */
package com.miririx.api.publicv2.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.TaxFormStatus

@Instrumented
data class PayeesCurrentResponse(
    @SerializedName("has_forms") val hasForms: Boolean,
    @SerializedName("tax_form_status") val taxFormStatus: TaxFormStatus
)
