/*
 * Lists reporting business units, each matched by Gson from its JSON string and exposing a
 * displayName for other code.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class ReportingBusinessUnitEnum(override val displayName: String): DisplayNamed {
    /**
     * The JSON value here is "api platform" while displayName is "api", so for this constant the
     * two strings differ.
     */
    @SerializedName("api platform")
    API("api"),

    @SerializedName("core")
    CORE("core"),

    @SerializedName("editorial")
    EDITORIAL("editorial"),

    @SerializedName("footage")
    FOOTAGE("footage"),

    @SerializedName("image")
    IMAGE("image"),

    @SerializedName("music")
    MUSIC("music");
}
