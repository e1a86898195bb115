/*
 * Pairs a list of collections with any errors. Either one may be null.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CollectionListResults(
        val collections: List<Collection>?,
        val errors: ErrorsMeta?
)
