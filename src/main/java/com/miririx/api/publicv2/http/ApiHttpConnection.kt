/*
 * Builds the default request headers. X-Api-Key is always set, and a bearer Authorization header
 * is added when an access token exists.
 */
package com.miririx.api.publicv2.http

import app.core.ApiConfiguration
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.models.User
import java.util.Locale

@Instrumented
object ApiHttpConnection {
    /**
     * Read from ApiConfiguration on first access, then cached.
     */
    private val apiKey: String by lazy { ApiConfiguration.getInstance().getApiKey() }

    fun getDefaultApiHeaders(user: User?): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["X-Api-Key"] = apiKey
        // A null user or null token leaves only X-Api-Key.
        if (user?.accessToken != null){
            headers["Authorization"] = String.format(Locale.US, "Bearer %s", user.accessToken)

        }
        return headers
    }
}
