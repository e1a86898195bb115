/*
 * Purchase kinds. Each pairs a fixed id from 0 to 3 with the string Gson reads and writes. The id
 * is given explicitly and does not depend on the constant's position in the list.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class PurchaseTypeEnum(val id: Int, override val displayName: String) : DisplayNamed {
    @SerializedName("conversion") CONVERSION(0, "conversion"),
    @SerializedName("renewal") RENEWAL(1, "renewal"),
    @SerializedName("reconversion") RECONVERSION(2, "reconversion"),
    @SerializedName("extension") EXTENSION(3, "extension");
}
