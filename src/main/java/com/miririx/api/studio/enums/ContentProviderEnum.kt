/*
 * Holds a single content provider constant whose hyphenated wire name and displayName are the same
 * string.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class ContentProviderEnum(override val displayName: String) : DisplayNamed {
  @SerializedName("shutterstock-media")
  SHUTTERSTOCK_MEDIA("shutterstock-media");

}
