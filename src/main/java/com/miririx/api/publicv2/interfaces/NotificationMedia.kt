/*
 * Describes the id, media type, added date and reject reasons of a notification's media, all
 * mutable and nullable.
 */
package com.miririx.api.publicv2.interfaces

import app.core.MediaType
import com.miririx.api.publicv2.models.RejectReason
import java.util.Date

interface NotificationMedia {
    var id: String?
    var type: MediaType?
    var addedDate: Date?
    var rejectReasons: List<RejectReason>?
}
