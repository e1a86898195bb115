/*
 * Lists the verification states a media item can report, matched by Gson from lowercase JSON
 * strings.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class VerifyDataMediaStatus {

    @SerializedName("ready")
    READY,

    /**
     * Matches JSON "incomplete", not the constant's own name.
     */
    @SerializedName("incomplete")
    IN_COMPLETE,

    @SerializedName("failed")
    FAILED
}
