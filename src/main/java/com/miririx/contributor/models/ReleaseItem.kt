/*
 * Pairs a release's id with its name as an immutable value.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ReleaseItem(val id: String, val name: String)
