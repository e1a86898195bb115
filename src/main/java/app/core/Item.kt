package app.core

import com.miririx.api.publicv2.models.RejectReason

interface Item : Video2 {
    val rejectReasons: List<RejectReason>?
}
