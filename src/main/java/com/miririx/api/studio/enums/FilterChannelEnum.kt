/*
 * Two channel filter values: one selects footage_select and the other excludes it.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class FilterChannelEnum(override val displayName: String) : DisplayNamed {
  @SerializedName("footage_select")
  FOOTAGE_SELECT("footage_select"),
  /**
   * The leading minus inside parentheses forms the exclusion, and getName returns this whole
   * string.
   */
  @SerializedName("(-footage_select)")
  EXCLUDE_FOOTAGE_SELECT("(-footage_select)");

  override fun getName(): String = displayName

}
