/*
 * Holds an upload's category names as a single wrapped list.
 */
package com.miririx.api.common.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UploadCategories(val items:List<String>)
