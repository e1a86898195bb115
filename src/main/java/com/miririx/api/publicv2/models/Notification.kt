/*
 * Pairs a creation Date with a card parsed from the "message" key and exposes an Identifiable id.
 */
package com.miririx.api.publicv2.models

import app.core.NotificationCard as Card
import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class Notification(
    @SerializedName("created") var created: Date? = null,
    @SerializedName("message") var card: Card? = null) : Identifiable
{
    // Takes the hash code of card.media.id widened to Long, so equal media ids give equal itemIds,
    // and falls back to -1 when card, media or id is null.
    override val itemId: Long
        get() = card?.media?.id?.hashCode()?.toLong() ?: -1
}
