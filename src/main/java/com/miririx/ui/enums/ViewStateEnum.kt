/*
 * Screen display states, from loading through content, error and empty to disconnected, with
 * PAGINATION_ERROR kept separate from ERROR.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ViewStateEnum(override val displayName: String) : DisplayNamed {
    LOADING("loading"),
    CONTENT("content"),
    ERROR("error"),
    PAGINATION_ERROR("pagination_error"),
    EMPTY("empty"),
    DISCONNECTED("disconnected")
}
