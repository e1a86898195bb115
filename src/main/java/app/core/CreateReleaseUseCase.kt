/*
 * Starts release creation and exposes its progress as a shared flow; releaseStates and
 * observeUploads return that same flow under other names.
 */
package app.core

import com.miririx.contributor.models.CreateReleaseModel
import com.miririx.contributor.models.CreateReleaseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface CreateReleaseUseCase {
    fun observeReleaseState(): SharedFlow<CreateReleaseState>

    suspend fun createRelease(model: CreateReleaseModel)

    fun releaseStates(): Flow<CreateReleaseState> = observeReleaseState()

    fun observeUploads(): Flow<CreateReleaseState> = observeReleaseState()
}
