/*
 * Generic wrapper for a response with a data list, an error list and a total count, all read from
 * JSON keys.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.Error

@Instrumented
open class Response<T> {
    @SerializedName("data")
    var data: List<T>? = null

    @SerializedName("errors")
    var errors: List<Error>? = null

    @SerializedName("total_count")
    var totalCount = 0

    /**
     * Joins the message of each error with newlines, and gives an empty string when errors is null
     * or empty.
     */
    val errorMessages: String
        get() = errors.orEmpty().map { it.message }.joinToString("\n")

    /**
     * Never null: gives an empty list when data is null.
     */
    val safeData: List<T>
        get() = data.orEmpty()
}
