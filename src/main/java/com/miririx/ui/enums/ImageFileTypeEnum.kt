/*
 * Lists image file formats with numeric ids, and Gson reads and writes each as its @SerializedName
 * string, which matches the display name getName returns, so JPEG appears as "jpg".
 */
package com.miririx.ui.enums

import app.core.NamedFileType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ImageFileTypeEnum(val id: Int, override val displayName: String) : NamedFileType {
  @SerializedName("jpg")
  JPEG(0, "jpg"),
  @SerializedName("tiff")
  TIFF(1, "tiff"),
  @SerializedName("eps")
  EPS(2, "eps");

  override fun getName(): String = displayName

}
