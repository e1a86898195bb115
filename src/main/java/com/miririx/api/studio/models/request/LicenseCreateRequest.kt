package com.miririx.api.studio.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.LicenseContent
import app.core.SkipSerialization

/**
 * Create license request.
 */
@Instrumented
data class LicenseCreateRequest(

    /**
     * Not serialized.
     *
     * Default false.
     */
    @Expose(serialize = false, deserialize = false)
    @field:SkipSerialization
    var shouldRelicense: Boolean = false,

    @SerializedName("required_cookies")
    var requiredCookies: String = "",

    /**
     * License content entries.
     */
    @SerializedName("content")
    var content: List<LicenseContent>
)
