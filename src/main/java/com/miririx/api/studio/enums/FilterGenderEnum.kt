/*
 * Gender filter values with ids 0 to 2, equal to ordinal. Lacking SerializedName, Gson uses
 * constant names such as MALE.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import app.core.HasId
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class FilterGenderEnum(override val id: Int, override val displayName: String) : DisplayNamed, HasId {
  MALE(0, "male"),
  FEMALE(1, "female"),
  BOTH(2, "both");

}
