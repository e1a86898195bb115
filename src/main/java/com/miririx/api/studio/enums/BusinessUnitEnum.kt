/*
 * Four business units whose SerializedName and displayName are the same lowercase string, so for
 * VIDEO both the wire value and displayName are video.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class BusinessUnitEnum(override val displayName: String) : DisplayNamed {
  @SerializedName("image")
  IMAGE("image"),
  @SerializedName("video")
  VIDEO("video"),
  @SerializedName("music")
  MUSIC("music"),
  @SerializedName("editorial")
  EDITORIAL("editorial");

}
