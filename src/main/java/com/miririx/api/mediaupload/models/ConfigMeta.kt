/*
 * Holds upload metadata read by Gson; userAgent comes from the JSON key "header-user-agent", and
 * InitS3UploadResponse copies all three values into userMetadata.
 */
package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConfigMeta(
    @SerializedName("uploadType")
    var uploadType: String,
    @SerializedName("contributorId")
    var contributorId: String,
    @SerializedName("header-user-agent")
    var userAgent: String,
)
