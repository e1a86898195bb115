/*
 * Converts upload progress values between the UI enum and the workflow state enum by matching
 * their numeric ids.
 */
package com.miririx.ui.models.mappers.common

import com.miririx.ui.enums.MediaUploadProgressEnum
import app.core.WorkflowState

object MediaUploadProgressMapper {

    fun toCommonEnum(model: MediaUploadProgressEnum?): WorkflowState? {
        // A null input is looked up as id -1, and an id with no match yields null.
        val modelId = model?.id ?: -1
        return WorkflowState.values().firstOrNull { it.id == modelId }
    }

    fun toUiEnum(model: WorkflowState?): MediaUploadProgressEnum? {
        val modelId = model?.id ?: -1
        return MediaUploadProgressEnum.values().firstOrNull { it.id == modelId }
    }
}
