/*
 * Publication states. Each one is read and written as its lowercase word, and getName() returns
 * displayName, so both give that same string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class PublishStatusEnum(override val displayName: String) : DisplayNamed {
    @SerializedName("published") PUBLISHED("published"),
    @SerializedName("draft") DRAFT("draft");

    override fun getName(): String = displayName
}
