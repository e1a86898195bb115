/*
 * Models a metadata submission as five closed states, so an exhaustive when must handle each one.
 */
package com.miririx.contributor.ui.metadata

import com.miririx.ui.models.MediaUpload

internal sealed interface SubmitMetadataState {
    /**
     * States without a payload are singleton objects, so every reference to one compares equal.
     */
    data object IDLE: SubmitMetadataState
    data object LOADING: SubmitMetadataState
    data class SUCCESS(val submittedUploads: List<MediaUpload>): SubmitMetadataState
    data class ERROR(val failedMessage: String): SubmitMetadataState
    data object DISCONNECTED: SubmitMetadataState
}
