/*
 * Wraps a list of LicensedContent under the licensed_content JSON key, and the list starts out
 * empty.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LicenseCreateMeta(
        @SerializedName("licensed_content")
        var licensedContent: List<LicensedContent> = listOf()
)
