/*
 * Builds the query map for a contributor's videos, sorted newest first, like the image request,
 * except that the full view can also be forced without a field list.
 */
package com.miririx.api.publicv2.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Request

@Instrumented
data class ContributorVideosRequest
    (
    val page: Int,
    val perPage: Int,
    val fields: String? = null,
    // requests the full view even when no fields are given
    val isFullViewNeeded:Boolean =false
) : Request {
    override fun toQueryMap(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("page", page.toString()); put("per_page", perPage.toString()); put("sort", SORT_TYPE)
            if(fields.isNullOrEmpty()){
                // With no fields, page 2 and perPage 20 give page=2, per_page=20, sort=newest and
                // view=minimal, or view=full when the flag is set.
                put("view", if(!isFullViewNeeded)"minimal" else "full")
            } else {
                put("view", "full")
                put("fields", fields)
            }
        }
    }
    companion object{
        const val SORT_TYPE = "newest"
    }
}
