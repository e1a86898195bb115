/*
 * Sort order values that Gson maps to and from the strings asc, desc, newest and oldest, each also
 * held as displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class SortOrderEnum(override val displayName: String): DisplayNamed {
    @SerializedName("asc") ASCENDING("asc"),
    @SerializedName("desc") DESCENDING("desc"),
    @SerializedName("newest") NEWEST("newest"),
    @SerializedName("oldest") OLDEST("oldest");
}
