/*
 * Fifteen color filter values with sequential ids, where the Gson wire name and displayName are
 * the same lowercase word.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class FilterColorEnum(public val id: Int, override val displayName: String) : DisplayNamed {
  @SerializedName("bw")
  BW(0, "bw"),
  @SerializedName("red")
  RED(1, "red"),
  @SerializedName("orange")
  ORANGE(2, "orange"),
  @SerializedName("amber")
  AMBER(3, "amber"),
  @SerializedName("yellow")
  YELLOW(4, "yellow"),
  @SerializedName("lime")
  LIME(5, "lime"),
  @SerializedName("green")
  GREEN(6, "green"),
  @SerializedName("teal")
  TEAL(7, "teal"),
  @SerializedName("turquoise")
  TURQUOISE(8, "turquoise"),
  @SerializedName("aqua")
  AQUA(9, "aqua"),
  @SerializedName("azure")
  AZURE(10, "azure"),
  @SerializedName("blue")
  BLUE(11, "blue"),
  @SerializedName("purple")
  PURPLE(12, "purple"),
  @SerializedName("orchid")
  ORCHID(13, "orchid"),
  @SerializedName("magenta")
  MAGENTA(14, "magenta");

}
