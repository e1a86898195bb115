/*
 * Describes a rejection and derives its Identifiable item id from the id string's hash.
 */
package com.miririx.ui.models

import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.Identifiable
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class RejectionReason(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null
) : Parcelable, Identifiable {

    override val itemId: Long
        get() {
            // The mutable id is read once into a local; a null id gives -1.
            val rId = id
            if (rId == null) {
                return -1
            }
            return rId.hashCode().toLong()
        }
}
