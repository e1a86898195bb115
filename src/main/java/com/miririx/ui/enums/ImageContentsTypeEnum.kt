/*
 * Defines a single content type whose only data is the display name that DisplayNamed requires.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ImageContentsTypeEnum (override val displayName: String): DisplayNamed {
  REVERSE_IMAGE_SEARCH("reverse_image_search");
}
