/*
 * Describes a media item's review state and identity. The deleted and pending flags compare the
 * review status and are false whenever hadronStatusInfo is null.
 */
package app.core

import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.HadronStatusInfo
import com.miririx.ui.models.MediaRejectionReason

interface Hadron {
    var hadronStatusInfo: HadronStatusInfo?
    var rejectionReasons: List<MediaRejectionReason>
    val type: MediaTypeEnum?
    val uploadId: String?
    val originalFileName: String?

    val isHadronDeleted: Boolean
        get() = hadronStatusInfo?.reviewStatus == MediaStatusEnum.DELETED

    val isHadronPending: Boolean
        get() = hadronStatusInfo?.reviewStatus == MediaStatusEnum.PENDING
}
