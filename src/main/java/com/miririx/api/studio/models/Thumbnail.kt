/*
 * Describes a thumbnail file by its URL, size, original filename, content type and numeric file
 * id, each bound to a JSON key.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field is mutable and defaults to null.
 */
@Instrumented
data class Thumbnail(
    @SerializedName("url") var url: String? = null,
    @SerializedName("size") var size: Int? = null,
    @SerializedName("original_filename") var originalFilename: String? = null,
    @SerializedName("content_type") var contentType: String? = null,
    @SerializedName("file_id") var fileId: Int? = null
)
