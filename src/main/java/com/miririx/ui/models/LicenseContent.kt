/*
 * Plain data holder for licensed content: its id, media type, size, format, license type and
 * subscription id, all optional and mutable, and not parcelable.
 */
package com.miririx.ui.models

import app.core.NamedFileType as MediaFormat
import app.core.SizeType as MediaSize
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum

@Instrumented
data class LicenseContent(var contentId: String? = null,
                          var contentType: MediaTypeEnum? = null,
                          var contentSize: MediaSize? = null,
                          var contentFormat: MediaFormat? = null,
                          var licenseName: LicenseTypeEnum? = null,
                          var subscriptionId: String? = null)
