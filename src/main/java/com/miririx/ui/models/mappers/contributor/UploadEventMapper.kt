/*
 * Turns upload events into UI image uploads and handles photo events only; a null event or any
 * other media type gives null. It first builds an API-side photo upload from the event fields. It
 * then converts that upload with PhotoUploadMapper, which drops a leading letter from the id, so
 * "U123" becomes "123". Finally it sets the upload state from the event's workflow status.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.MediaType2 as MediaTypeEnum
import com.miririx.api.contributor.models.MediaUploadMetadata
import com.miririx.api.contributor.models.PhotoUpload
import com.miririx.api.contributor.models.UploadEvent
import com.miririx.api.contributor.models.mappers.WorkflowStateEnumMapper
import com.miririx.ui.models.ImageUpload

object UploadEventMapper {
    fun from(event: UploadEvent?): ImageUpload? {
        event ?: return null
        return when (event.mediaType) {
            MediaTypeEnum.PHOTO -> PhotoUpload().apply {
                metadata = MediaUploadMetadata().apply {
                    id = event.id
                    originalFilename = event.originalFilename
                    created = event.messageTime
                    mediaType = event.mediaType
                    workflowStatus = event.workflowStatus
                }
                // The event's original file name also serves as the local file name.
                localFileName = event.originalFilename
            }.let {
                PhotoUploadMapper.from(it)?.apply {
                    uploadState = WorkflowStateEnumMapper.from(event.workflowStatus)
                }
            }
            else -> null
        }
    }

    /**
     * A null list gives null, and events that are not photos are dropped from the result.
     */
    fun from(events: List<UploadEvent>?) = events?.mapNotNull { from(it) }
}
