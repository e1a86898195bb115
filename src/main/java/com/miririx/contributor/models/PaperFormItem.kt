/*
 * Holds one paper form's type, language, file name and URL as immutable values.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PaperFormItem(val releaseType: PaperFormType, val language: String, val filename: String, val url: String)
