package app.core

import java.util.Date

interface Video2 {
    val id: String?
    val addedDate: Date?
    val type: MediaType?
    val assets: Assets?
}
