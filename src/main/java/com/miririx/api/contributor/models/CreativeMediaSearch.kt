/*
 * Holds the results object of a media search. Results stays null when that key is absent.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CreativeMediaSearch(
    @SerializedName("results")
    val results: ContentResponse?
)
