/*
 * Classifies a Media by comparing its type or status with fixed enum values.
 */
package app.core

import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media

object MediaTypeUtils {
    /**
     * IMAGE and PHOTO both count as images.
     */
    fun isImage(media: Media): Boolean = media.type == MediaTypeEnum.IMAGE || media.type == MediaTypeEnum.PHOTO
    fun isVideo(media: Media): Boolean = media.type == MediaTypeEnum.VIDEO
    fun isAudio(media: Media): Boolean = media.type == MediaTypeEnum.AUDIO
    fun isApproved(media: Media): Boolean = media.status == MediaStatusEnum.APPROVED
    /**
     * True only for REJECTED or RETURNED; any other status gives false.
     */
    fun canModify(media: Media): Boolean = media.status == MediaStatusEnum.REJECTED || media.status == MediaStatusEnum.RETURNED
}
