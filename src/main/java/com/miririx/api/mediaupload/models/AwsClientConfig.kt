/*
 * Carries the AWS access key id, secret access key and session token that Gson reads from JSON.
 */
package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AwsClientConfig(
    @SerializedName("accessKeyId")
    var accessKeyId: String,
    @SerializedName("secretAccessKey")
    var secretAccessKey: String,
    @SerializedName("sessionToken")
    var sessionToken: String
){}
