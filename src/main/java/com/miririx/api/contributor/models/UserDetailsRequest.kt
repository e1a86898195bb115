/*
 * Holds optional flags for a user-details fetch and turns them into query parameters, leaving out
 * any flag that is null.
 */
package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.HashMap

@Instrumented
data class UserDetailsRequest(
    val shouldIncludeAddress: Boolean? = null,
    val shouldIncludeTos: Boolean? = null
) {
    /**
     * Builds a new map on each call; e.g. shouldIncludeAddress=true with shouldIncludeTos=null
     * gives {include_address=true}, and both null give an empty map.
     */
    fun toQueryMap(): HashMap<String, String> {
        val queryMap = HashMap<String, String>()
        shouldIncludeAddress?.let {
            queryMap["include_address"] = it.toString()
        }
        shouldIncludeTos?.let {
            queryMap["include_tos"] = it.toString()
        }
        return queryMap
    }
}
