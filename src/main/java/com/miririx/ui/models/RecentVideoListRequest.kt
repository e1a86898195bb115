package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.RecentMediaSourceTypeEnum

/**
 * RecentVideoListRequest
 *
 * The request params for the recently viewed videos list
 */

@Instrumented
data class RecentVideoListRequest(

    //    The type of recently viewed data to return
    val type: RecentMediaSourceTypeEnum,

    // The language/locale in which the recently viewed data will be returned
    val language: String? = null,

    // A list of fields used to add information to the recently viewed data set
    val include: List<String>? = null,

    // A list of fields to be returned for the recently viewed data set
    private val videoFields: List<String>? = null,

    ) {

    /**
     * Exposes the private videoFields list under the shared name fields; it is null when no field
     * list was given.
     */
    val fields: List<String>?
        get() = videoFields
}
