/*
 * Defines the viewer, editor and owner roles for Gson; getName is overridden to return
 * displayName, so it yields the lowercase JSON string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class RoleEnum(override val displayName: String): DisplayNamed {
    @SerializedName("viewer")
    VIEWER("viewer"),

    @SerializedName("editor")
    EDITOR("editor"),

    @SerializedName("owner")
    OWNER("owner");

    override fun getName(): String = displayName
}
