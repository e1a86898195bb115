/*
 * Visibility filters any, public and user, matched by Gson from those strings; getName is
 * overridden to return the same lowercase displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class ViewAsEnum(override val displayName: String): DisplayNamed {
    @SerializedName("any") ANY("any"),
    @SerializedName("public") PUBLIC("public"),
    @SerializedName("user") USER("user");

    override fun getName(): String = displayName
}
