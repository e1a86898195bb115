/*
 * Holds the S3 upload setup returned by the server: AWS credentials, an optional bucket and key
 * prefix, and metadata.
 */
package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InitS3UploadResponse(
    @SerializedName("awsClientConfig")
    val awsClientConfig: AwsClientConfig,
    @SerializedName("bucket")
    val bucket: String?,
    @SerializedName("keyPrefix")
    val keyPrefix: String?,
    @SerializedName("metadata")
    val metadata: ConfigMeta,
){
    /**
     * Builds a new map on each access, reusing ConfigMeta's JSON names as keys, so userAgent goes
     * under "header-user-agent".
     */
    val userMetadata: Map<String, String> get() = mapOf(
        "uploadType" to this.metadata.uploadType,
        "contributorId" to this.metadata.contributorId,
        "header-user-agent" to this.metadata.userAgent,
    )
}
