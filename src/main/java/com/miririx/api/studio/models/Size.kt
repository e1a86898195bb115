/*
 * Contract for objects exposing mutable integer width and height dimensions.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface Size {
    var width: Int
    var height: Int
}
