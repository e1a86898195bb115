/*
 * Turns paging values into a query map for a contributor's images, always sorted newest first,
 * choosing the minimal view unless a field list is given.
 */
package com.miririx.api.publicv2.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Request

@Instrumented
class ContributorImagesRequest
    (
    val page: Int,
    val perPage: Int,
    val fields: String? = null

) : Request {
    override fun toQueryMap(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("page", page.toString()); put("per_page", perPage.toString()); put("sort", SORT_TYPE)
            // A null or empty fields string leaves the fields key out; fields "id" instead yields
            // view=full plus fields=id.
            if(fields.isNullOrEmpty()){
                put("view", "minimal")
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
