/*
 * Describes a typed, versioned notification entry whose list key is its media id's hash, or -1
 * when there is no media or no id.
 */
package com.miririx.ui.models

import app.core.Identifiable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.NotificationCardType
import java.util.Date

@Instrumented
interface NotificationCard : Identifiable {
    val type: NotificationCardType
    var version: Int
    var createdDate: Date?
    val media: Media?

    override val itemId: Long
        get() = media?.id?.hashCode()?.toLong() ?: -1L
}
