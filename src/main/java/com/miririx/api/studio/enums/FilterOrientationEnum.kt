/*
 * Orientation filter values. HORIZONTAL has id 0 and VERTICAL has id 1, and Gson serializes each
 * as its lowercase name.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class FilterOrientationEnum(public val id: Int, override val displayName: String) : DisplayNamed {
  @SerializedName("horizontal")
  HORIZONTAL(0, "horizontal"),
  @SerializedName("vertical")
  VERTICAL(1, "vertical");
}
