/*
 * Lists licensable media kinds by display name only; IMAGE maps to "photo" while EDITORIAL_IMAGE
 * maps to "image".
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class LicenseMediaTypeEnum(override val displayName: String) : DisplayNamed {
  IMAGE("photo"),
  EDITORIAL_IMAGE("image"),
  VIDEO("video"),
  AUDIO("track");
}
