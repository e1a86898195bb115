/*
 * Image type filter values whose Gson wire name and displayName match. Ids 0 to 2 follow
 * declaration order, so VECTOR is 2.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class FilterImageTypeEnum(public val id: Int, override val displayName: String) : DisplayNamed {
  @SerializedName("photo")
  PHOTO(0, "photo"),
  @SerializedName("illustration")
  ILLUSTRATION(1, "illustration"),
  @SerializedName("vector")
  VECTOR(2, "vector");
}
