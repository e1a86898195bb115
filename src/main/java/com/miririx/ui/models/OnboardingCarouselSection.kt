/*
 * Holds a non-null title and subtitle, made Parcelable through Parcelize code generation.
 */
package com.miririx.ui.models

import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class OnboardingCarouselSection(
    val title: String,
    val subtitle: String
) : Parcelable
