/*
 * Builds contributor API URLs by formatting a path against the configured base URL and, for the
 * current-user endpoint, appending optional query flags.
 */
package com.miririx.api.contributor.http

import app.core.ApiConfiguration
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.constants.ApiConstants

@Instrumented
object UrlBuilder {

    @JvmStatic
    internal fun buildContributorUrl(urlFormat: String, vararg args: Any): String {
        return com.miririx.common.http.UrlBuilder.buildUrl(urlFormat, ApiConfiguration.getInstance().baseUrl, *args)
    }

    @JvmStatic
    fun buildUserDetailsUrl(shouldIncludeAddress: Boolean? = null, shouldIncludeTos: Boolean? = null): String {
        val url = buildContributorUrl(ApiConstants.URL_USERS_CURRENT)

        val query: String = com.miririx.common.http.UrlBuilder.buildQueryString(mapOf(
            "include_address" to shouldIncludeAddress,
            "include_tos" to shouldIncludeTos
        ), false)

        // The ? separator is added only when buildQueryString returns a non-blank string, so an
        // empty query leaves the bare endpoint.
        return "$url${ if (query.isNotBlank()) "?$query" else ""}"
    }
}
