/*
 * Tracks whether a snackbar is shown and its text resource id, which defaults to -1.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SnackBarState(var isShown: Boolean, var textResId: Int = -1)
