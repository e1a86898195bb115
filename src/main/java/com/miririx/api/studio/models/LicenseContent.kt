/*
 * Holds what a license covers for one piece of content: its ID, media type, size, file format,
 * license type and subscription ID, each keyed for Gson.
 */
package com.miririx.api.studio.models

import app.core.FileTypeNamed
import app.core.SizeTypeNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum

/**
 * Only the first two parameters have defaults, so callers must pass the other four, though any of
 * them may be null.
 */
@Instrumented
data class LicenseContent(
        // The ID of the licensed content.
        @SerializedName("content_id")
        var contentId: String? = null,

        @SerializedName("content_type")
        var contentType: MediaTypeEnum? = null,

        @SerializedName("content_size")
        var contentSize: SizeTypeNamed?,

        @SerializedName("content_format")
        var contentFormat: FileTypeNamed?,

        @SerializedName("license_name")
        var licenseName: LicenseTypeEnum?,

        @SerializedName("subscription_id")
        var subscriptionId: String?
)
