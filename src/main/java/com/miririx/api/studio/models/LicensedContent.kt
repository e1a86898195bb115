/*
 * Holds one licensed content item and the data for downloading it, filled by Gson from snake_case
 * JSON keys. Media type, size and format are read into enum or named types rather than plain
 * strings.
 */
package com.miririx.api.studio.models

import app.core.FileTypeNamed
import app.core.SizeTypeNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.MediaTypeEnum

/**
 * Every property is a nullable var that defaults to null. A JSON object that lacks a key leaves
 * that property null, so callers must null-check each one, including isRedownload.
 */
@Instrumented
data class LicensedContent(
    @SerializedName ("content_id")
    var contentId: String? = null,
    @SerializedName ("content_type")
    var contentType: MediaTypeEnum? = null,
    @SerializedName ("content_size")
    var contentSize: SizeTypeNamed? = null,
    @SerializedName ("content_format")
    var contentFormat: FileTypeNamed? = null,
    @SerializedName ("license_name")
    var licenseName: String? = null,
    @SerializedName ("download_url")
    var downloadUrl: String? = null,
    @SerializedName ("download_id")
    var downloadId: String? = null,
    @SerializedName ("is_redownload")
    var isRedownload: Boolean? = null,
    @SerializedName ("content_license_id")
    var contentLicenseId: String? = null
)
