/*
 * Defines image kinds whose ids start at 1 rather than 0, and getName returns the lowercase label,
 * such as "photo".
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ImageTypeEnum(val id: Int, override val displayName: String) : DisplayNamed {
    PHOTO(1, "photo"),

    VECTOR(2, "vector"),

    ILLUSTRATION(3, "illustration");

    override fun getName(): String = displayName
}
