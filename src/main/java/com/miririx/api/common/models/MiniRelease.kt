/*
 * Holds a release reference with only a nullable id, mapped to JSON key id; Parcelize generates
 * its Parcelable implementation.
 */
package com.miririx.api.common.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class MiniRelease(
    @SerializedName("id") var id: String? = null,
) : Parcelable
