/*
 * Three access roles, viewer, editor and owner, each with a lowercase display name.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class RoleEnum(override val displayName: String): DisplayNamed {
    VIEWER("viewer"),
    EDITOR("editor"),
    OWNER("owner"),
}
