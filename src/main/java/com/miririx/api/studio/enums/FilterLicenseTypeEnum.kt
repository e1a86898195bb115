/*
 * License type filter with two values and ids equal to ordinal.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class FilterLicenseTypeEnum(public val id: Int, override val displayName: String) : DisplayNamed {
  /**
   * NON_EDITORIAL is the parenthesised negation of editorial and serves as both the wire name and
   * displayName.
   */
  @SerializedName("(-editorial)")
  NON_EDITORIAL(0, "(-editorial)"),
  @SerializedName("editorial")
  EDITORIAL(1, "editorial");
}
