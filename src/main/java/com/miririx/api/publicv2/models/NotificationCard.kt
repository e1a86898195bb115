/*
 * Base class for Parcelable notification cards: Gson fills in the type and version, and each
 * subclass supplies the media.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import app.core.NotificationCardType as NotificationType
import com.google.gson.annotations.SerializedName

abstract class NotificationCard : Parcelable {

    @SerializedName("type")
    var type: NotificationType? = null

    @SerializedName("version")
    var version: Int = 0

    abstract val media: Media

    /**
     * Only the runtime class, type and version count, so two cards that differ only in media are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NotificationCard
        if (version != other.version) return false
        return type == other.type
    }

    /**
     * For example, a null type starts the result at 0, and version 2 then gives 31 * 0 + 2 = 2.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + version
        return result
    }
}
