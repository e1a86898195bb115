/*
 * Sends a GET request for user details, with the response typed as UserDetailsResponse and the URL
 * carrying two optional flags taken from setParams.
 */
package com.miririx.api.contributor.tasks

import app.AllOpen
import app.BaseApiTask
import app.HttpMethod
import com.miririx.api.contributor.http.UrlBuilder
import com.miririx.api.contributor.models.UserDetailsResponse

@AllOpen
open class UserDetailsGetTask(tag: String) : BaseApiTask(
    tag,
    UserDetailsResponse::class.java
) {
    private var includeFirstFlag: Boolean? = null
    private var includeSecondFlag: Boolean? = null

    override val httpMethod: HttpMethod = HttpMethod.GET

    /**
     * A missing position leaves its flag null: no params give two nulls, and one param sets only
     * the first flag. A non-Boolean value throws ClassCastException.
     */
    override fun setParams(vararg params: Any?) {
        this.includeFirstFlag = if (params.isNotEmpty()) params[0] as Boolean? else null
        this.includeSecondFlag = if (params.size > 1) params[1] as Boolean? else null
    }

    override val url: String
        get() = UrlBuilder.userDetailsUrl(includeFirstFlag, includeSecondFlag)
}
