/*
 * Builds the Gson body that names a collection. The name is wrapped in an attributes object under
 * the fixed type "folders", and isPublic defaults to true.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UpdateMyCollectionRequest(name: String) {

    @SerializedName("type")
    val type: String = "folders"

    @SerializedName("attributes")
    val attributes: Attributes = Attributes(name = name)


    @Instrumented
    data class Attributes(

        @SerializedName("name")
        val name: String,
        @SerializedName("isPublic")
        val isPublic: Boolean = true
    )
}
