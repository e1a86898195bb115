/*
 * Four purchase kinds, each pairing an id numbered 0 to 3 in declaration order with a lowercase
 * display name.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PurchaseTypeEnum(val id: Int, override val displayName: String) : DisplayNamed {
    CONVERSION(0, "conversion"),
    RENEWAL(1, "renewal"),
    RECONVERSION(2, "reconversion"),
    EXTENSION(3, "extension"),
}
