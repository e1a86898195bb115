/*
 * Contract for requests that render themselves as string-keyed query parameters.
 */
package com.miririx.api.common.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface Request {
    fun toQueryMap():Map<String,String>
}
