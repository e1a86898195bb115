/*
 * Resolution filter values whose constant names differ from their strings; for example, HD maps to
 * high_definition.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class FilterResolutionEnum(override val displayName: String) : DisplayNamed {
  @SerializedName("4k")
  UHD("4k"),
  @SerializedName("high_definition")
  HD("high_definition"),
  @SerializedName("standard_definition")
  SD("standard_definition"),
  @SerializedName("low_resolution")
  LOW_RES("low_resolution");

  /**
   * getName returns displayName, so UHD yields 4k rather than UHD.
   */
  override fun getName(): String = displayName

}
