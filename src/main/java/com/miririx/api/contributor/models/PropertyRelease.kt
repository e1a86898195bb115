/*
 * Release variant that only sets its type to PROPERTY and adds no fields.
 */
package com.miririx.api.contributor.models

import app.core.ReleaseType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PropertyRelease : Release(ReleaseType.PROPERTY)
