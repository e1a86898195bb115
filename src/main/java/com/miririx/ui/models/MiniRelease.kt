/*
 * Wraps a single release id, with its Parcelable code generated by Parcelize.
 */
package com.miririx.ui.models

import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class MiniRelease (
    var id: String,
) : Parcelable
