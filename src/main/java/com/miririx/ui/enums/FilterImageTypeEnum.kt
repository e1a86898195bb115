/*
 * Image-type filter values with ids 0 to 2, each exposed by its lowercase display name.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterImageTypeEnum(
    val id: Int,
    override val displayName: String,
) : DisplayNamed {
    PHOTO(0, "photo"),
    VECTOR(1, "vector"),
    ILLUSTRATION(2, "illustration");
}
