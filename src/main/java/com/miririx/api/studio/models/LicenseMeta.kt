/*
 * Holds paging metadata for license lists: the first, last and next page numbers plus the total
 * count, read from hyphenated JSON keys and exposed through Meta.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Meta

@Instrumented
data class LicenseMeta (
        @SerializedName("first-page")
        var firstPage: Int? = null,

        @SerializedName("last-page")
        var lastPage: Int? = null,

        @SerializedName("total-count")
        var totalCount: Int? = null,

        @SerializedName("next-page")
        var nextPage: Int? = null

 ): Meta
