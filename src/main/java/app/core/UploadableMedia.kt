package app.core

import com.miririx.ui.interfaces.MediaSource
import java.util.Date

interface UploadableMedia : MediaSource {
    val id: String?
    var description: String?
    var addedDate: Date?
    var originalFileName: String?
    var uploadId: String?
}
