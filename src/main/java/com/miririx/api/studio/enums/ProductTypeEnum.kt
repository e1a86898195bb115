/*
 * Product types. PACK is the only constant, and it maps to "pack" both in JSON and as its
 * displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class ProductTypeEnum(override var displayName: String) : DisplayNamed {
    @SerializedName(value = "pack") PACK("pack");
}
