/*
 * Frame rate filter values. Gson uses the annotated string, and getName returns displayName, which
 * for every constant except FPS_OTHER is the same numeric text, such as 29.97.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class FilterFpsEnum(override val displayName: String) : DisplayNamed {
  @SerializedName("23.98")
  FPS_23_98("23.98"),
  @SerializedName("24")
  FPS_24("24"),
  @SerializedName("25")
  FPS_25("25"),
  @SerializedName("29.97")
  FPS_29_97("29.97"),
  @SerializedName("30")
  FPS_30("30"),
  @SerializedName("50")
  FPS_50("50"),
  @SerializedName("59.94")
  FPS_59_94("59.94"),
  @SerializedName("60")
  FPS_60("60"),
  /**
   * Gson writes FPS_OTHER as other, but its displayName and getName give an OR expression covering
   * 47.95, 47.96 and 48.
   */
  @SerializedName("other")
  FPS_OTHER("(47.95 OR 47.96 OR 48)");

  override fun getName(): String = displayName

}
