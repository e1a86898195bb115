/*
 * Cover media types, where Gson and getName both use the lowercase string. IMAGE and PHOTO remain
 * separate values.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class CoverTypeEnum(override val displayName: String) : DisplayNamed {
  @SerializedName("image")
  IMAGE("image"),
  @SerializedName("photo")
  PHOTO("photo"),
  @SerializedName("video")
  VIDEO("video"),
  @SerializedName("audio")
  AUDIO("audio"),
  @SerializedName("music")
  MUSIC("music");

  /**
   * Returns the wire string, such as music for MUSIC, rather than the uppercase constant name.
   */
  override fun getName(): String = displayName

}
