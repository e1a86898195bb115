/*
 * Namespace values exchanged in JSON. Each constant is read and written as the lowercase form of
 * its own name, and displayName returns that same string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class NamespaceEnum(override val displayName: String) : DisplayNamed {
    @SerializedName(value = "shutterstock") SHUTTERSTOCK("shutterstock"),
    @SerializedName(value = "offset") OFFSET("offset"),
    @SerializedName(value = "premiumbeat") PREMIUMBEAT("premiumbeat"),
    @SerializedName(value = "bigstock") BIGSTOCK("bigstock");
}
