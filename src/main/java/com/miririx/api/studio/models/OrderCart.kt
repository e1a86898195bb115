/*
 * Carries options for an order cart, each mapped to a snake_case JSON key.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.NamespaceEnum

/**
 * All three properties are nullable and default to null, so any of them can be left out.
 */
@Instrumented
data class OrderCart (
    @SerializedName("clear")
    var clear: Boolean? = null,
    @SerializedName("visitor_id")
    var visitorId: Int? = null,
    @SerializedName("application_namespace")
    var applicationNamespace: NamespaceEnum? = null
    ) {
}
