/*
 * Describes one license record exchanged as JSON through Gson, with each annotated property mapped
 * to one key. It ties a licensed item, given by ID, type, size and provider, to a license type and
 * a user ID. It may also embed the product, the media item and page metadata.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import app.core.SizeTypeNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. The id property
 * fulfils Identifiable2, and the media-item key is hyphenated, unlike the others.
 */
@Instrumented
data class License(

        // ID of the licensed item.
        @SerializedName("content_id")
        var contentId: String? = null,

        @SerializedName("content_type")
        var contentType: MediaTypeEnum? = null,

        @SerializedName("content_size")
        var contentSize: SizeTypeNamed? = null,

        // Content provider.
        @SerializedName("content_provider")
        var contentProvider: ContentProviderEnum? = null,

        @SerializedName("license_name")
        var licenseName: LicenseTypeEnum? = null,

        @SerializedName("global_accounts_user_id")
        var globalAccountsUserId: Int? = null,

        @SerializedName("insert_time")
        var insertTime: Date? = null,

        @SerializedName("product")
        var product: Product? = null,

        @SerializedName("media-item")
        var mediaItem: Media? = null,

        @SerializedName("meta")
        var meta: LicenseMeta? = null,

        @SerializedName("id")
        override var id: String? = null

) : Identifiable2
