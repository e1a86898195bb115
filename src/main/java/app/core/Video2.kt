package app.core

import java.util.Date

interface Video2 {
    var id: String?
    var addedDate: Date?
    var type: MediaType?
    val assets: Assets?
}
