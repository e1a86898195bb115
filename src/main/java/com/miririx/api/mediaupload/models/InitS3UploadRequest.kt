/*
 * Serializes to a JSON body with a single uploadType field.
 */
package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InitS3UploadRequest(
    @SerializedName("uploadType")
    val uploadType: String
)
