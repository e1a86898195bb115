/*
 * HttpConnectionException subtype with no added state and an empty companion object.
 */
package com.miririx.api.accounts.exceptions

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.http.HttpConnectionException

@Instrumented
class OAuthException : HttpConnectionException() {
    companion object
}
