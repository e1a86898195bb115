/*
 * Builds the contributors filter for a catalog request. Gson serializes it as an ids object that
 * wraps a one-element list holding the given id.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.graphql.GraphQueryParams

@Instrumented
class ContributorGraphModel (id: String) {
    @SerializedName("ids")
    val ids = GraphQueryParams(listOf(id))
}
