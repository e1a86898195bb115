/*
 * Holds the filters for listing uploaded media and turns them into query parameters. Only
 * mediaType is required; every other filter defaults to null, and @JvmOverloads lets Java callers
 * omit trailing arguments. toQueryMap is the one way out, turning set fields into string entries
 * and dropping unset ones.
 */
package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.ApiWorkflowState
import app.core.LocaleSettings
import app.core.MediaType2
import app.core.Order
import java.util.Date

/**
 * Upload list filters
 *
 * @property mediaType
 * @property workflowStatus
 * @property includeErrors
 * @property order
 * @property perPage
 * @property page
 * @property originalFilename
 * @property isStored
 * @property fresh
 * @property since
 * @property until
 * @property includeMediumThumb
 */
@Instrumented
data class MediaUploadListRequest @JvmOverloads constructor(

        var mediaType: MediaType2,

        var workflowStatus: ApiWorkflowState? = null,

        var includeErrors: Boolean? = null,

        var order: Order? = null,

        var perPage: Int? = null,

        var page: Int? = null,

        var originalFilename: String? = null,

        var isStored: Boolean? = null,

        var fresh: Boolean? = null,

        var since: Date? = null,

        var until: Date? = null,

        var includeMediumThumb: Boolean? = null
){
    /**
     * Pairs may carry null values; mapNotNull keeps only non-null ones, so unset filters are
     * omitted rather than sent empty. Enums use name, and dates appear only when
     * LocaleSettings.formatDate returns non-null. Example: mediaType plus page = 2 yields just
     * media_type and page=2.
     */
    fun toQueryMap(): Map<String, String> =
        mapOf(
                "media_type" to mediaType.name,
                "workflow_status" to workflowStatus?.name,
                "include_errors" to includeErrors?.toString(),
                "order" to order?.name,
                "page" to page?.toString(),
                "per_page" to perPage?.toString(),
                "original_filename" to originalFilename,
                "fresh" to fresh?.toString(),
                "is_stored" to isStored?.toString(),
                "since" to LocaleSettings.formatDate(since),
                "until" to LocaleSettings.formatDate(until),
                "include_medium_thumb" to includeMediumThumb?.toString()
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
