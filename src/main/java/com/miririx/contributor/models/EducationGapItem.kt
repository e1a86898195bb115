/*
 * Immutable record holding a title, content and thumbnail URLs, analytics and title resource keys,
 * and a keyword list that defaults to empty.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EducationGapItem(
     val title : String,
     val contentUrl : String,
     val thumbnailUrl : String,
     val analyticsKey : String,
     val titleResKey : String,
     val keywords : List<String> = emptyList()
)
