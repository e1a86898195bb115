/*
 * Lists content namespaces identified only by lowercase display names, each equal to its constant
 * name in lowercase.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class NamespaceEnum(override val displayName: String) : DisplayNamed {
    SHUTTERSTOCK("shutterstock"),
    OFFSET("offset"),
    PREMIUMBEAT("premiumbeat"),
    BIGSTOCK("bigstock");

}
