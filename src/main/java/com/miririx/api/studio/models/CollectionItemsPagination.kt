/*
 * Describes the page position of an item listing, read from the JSON keys number, size, first and
 * last. Page number and size default to 0, while first and last default to 1.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CollectionItemsPagination(
        @SerializedName("number")
        var pageNumber: Int = 0,

        @SerializedName("size")
        var pageSize: Int = 0,

        @SerializedName("first")
        var first: Int = 1,

        @SerializedName("last")
        var last: Int = 1
)
