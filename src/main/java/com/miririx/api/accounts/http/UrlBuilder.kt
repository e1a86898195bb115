/*
 * Fills ApiConstants URL templates with the configured base URL through the common UrlBuilder.
 */
package com.miririx.api.accounts.http

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.accounts.constants.ApiConstants
import app.core.ApiConfiguration

@Instrumented
object UrlBuilder {
    private fun buildAccountsUrl(urlFormat: String, vararg args: Any): String {
        return com.miririx.common.http.UrlBuilder.buildUrl(urlFormat, ApiConfiguration.getInstance().baseUrl, *args)
    }

    /**
     * Supplies the code after the base URL, matching the template's two %s slots.
     */
    fun buildVerificationUrl(code: String) = buildAccountsUrl(ApiConstants.URL_USERS_VERIFICATIONS, code)
}
