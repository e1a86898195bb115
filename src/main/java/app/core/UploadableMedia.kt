/*
 * A media preview the user can describe, date and link to an upload id.
 */
package app.core

import com.miririx.ui.interfaces.MediaPreview
import java.util.Date

interface UploadableMedia : MediaPreview {
    val id: String?
    var description: String?
    var addedDate: Date?
    val originalFileName: String?
    var uploadId: String?
}
