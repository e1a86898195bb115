/*
 * Sealed states that release creation can report, from file-upload progress through to a success
 * carrying the release or an error carrying its throwable.
 */
package com.miririx.contributor.models

import com.miririx.ui.models.Release

sealed interface CreateReleaseState {
    data object Creating : CreateReleaseState
    data class UploadingFile(val progress: Float) : CreateReleaseState
    data object Completed : CreateReleaseState
    data class Success(val release: Release) : CreateReleaseState
    data class Error(val throwable: Throwable) : CreateReleaseState
}
