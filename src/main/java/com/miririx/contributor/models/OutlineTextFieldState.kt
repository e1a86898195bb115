/*
 * Models an outlined text field's state as one of two forms, warning or completed, each carrying
 * the field text and info text.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface OutlineTextFieldState {
    val fieldText: String
    val infoText: String
    val errorText: String
    val isWarning: Boolean
    val isCompleted: Boolean

    /**
     * Always flagged as a warning and never as completed. errorText is empty unless an error is
     * given.
     */
    data class WARNING(
        override val fieldText: String,
        override val infoText: String,
        override val errorText: String = "",
    ) : OutlineTextFieldState {
        override val isCompleted: Boolean = false
        override val isWarning: Boolean = true
    }

    /**
     * Flagged as completed and not as a warning, with errorText fixed empty.
     */
    data class COMPLETED(
        override val fieldText: String,
        override val infoText: String,
    ) : OutlineTextFieldState {
        override val isWarning: Boolean = false
        override val isCompleted: Boolean = true
        override val errorText: String = ""
    }

}
