package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Properties are mutable and nullable, so implementations must decide in toQueryMap which unset
 * values to leave out, since the returned map cannot hold nulls.
 */
@Instrumented
interface MediaRequest {
    /**
     * ID of the media
     */
    var id : String?

    /**
     * Specify the data to include related to the object.
     */
    var include : List<String>?

    /**
     * - Language translate function.
     * - Specify a desired language to be used for query translation.
     */
    var language : String?

    /**
     * API Field
     * - Whether requests record activity for the authenticating user.
     */
    var recordActivity : Boolean?

    fun toQueryMap(): Map<String, String>
}
