/*
 * Creates a media release by uploading it through the remote data source, and broadcasts each
 * phase as a CreateReleaseState on one shared flow. Within a call, states go Creating, then
 * UploadingFile values from the progress collector, then Success or Error, and Completed last.
 * Observers must subscribe before createRelease runs to see them.
 */
package app.core

import com.miririx.contributor.models.CreateReleaseModel
import com.miririx.contributor.models.CreateReleaseState
import com.miririx.ui.models.mappers.contributor.AgeEnumMapper
import com.miririx.ui.models.mappers.contributor.EthnicityEnumMapper
import com.miririx.ui.models.mappers.contributor.GenderEnumMapper
import com.miririx.ui.models.mappers.contributor.ReleaseTypeEnumMapper
import com.miririx.api.mediaupload.models.ReleaseCreateRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaReleaseRepository(
    private val mediaUploadsRemoteDataSource: MediaUploadsRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : CreateReleaseUseCase {

    /**
     * There is no replay or buffer, so emit suspends until every current subscriber takes the
     * value, and a value emitted while nobody subscribes is dropped.
     */
    private val releaseStateFlow = MutableSharedFlow<CreateReleaseState>()
    override fun observeReleaseState(): SharedFlow<CreateReleaseState> = releaseStateFlow.asSharedFlow()

    override suspend fun createRelease(model: CreateReleaseModel) = withContext(ioDispatcher) {
        // Shared with upload as its progress sink. StateFlow conflates, so the collector can skip
        // intermediate values, and it may not see the initial 0.
        val progress = MutableStateFlow(0F)
        releaseStateFlow.emit(CreateReleaseState.Creating)

        // Observe progress to report "UploadingFile" state
        val job = launch {
            progress.collect {
                releaseStateFlow.emit(CreateReleaseState.UploadingFile(it))
                // Only a value of exactly 100 switches the state back to Creating while the
                // request finishes.
                if (it == 100.0F) {
                    releaseStateFlow.emit(CreateReleaseState.Creating)
                }
            }
        }

        // Failures from the mapping below, including its non-null assertions, and from upload all
        // land in the catch and are reported as Error.
        try {
            val release = model.toRelease()

            // A null uploadId throws here, so the caller gets Error instead of Success.
            release.id = mediaUploadsRemoteDataSource.upload(
                model.toCreateRequest(),
                progress
            ).uploadId!!
            releaseStateFlow.emit(CreateReleaseState.Success(release))
        } catch (throwable: Throwable) {
            releaseStateFlow.emit(CreateReleaseState.Error(throwable))
        }
        // Stop observing progress
        job.cancelAndJoin()

        // Cancelling the collector first lets withContext return, because collecting a StateFlow
        // never ends on its own. It also ensures no UploadingFile state follows Completed.
        releaseStateFlow.emit(CreateReleaseState.Completed)

    }

    /**
     * The type must map to a non-null value. The age, gender and ethnicity results are passed on
     * as returned.
     */
    private fun CreateReleaseModel.toCreateRequest(): ReleaseCreateRequest =
        ReleaseCreateRequest(
            localFilePath,
            name,
            ReleaseTypeEnumMapper.from(type)!!,
            AgeEnumMapper.from(age),
            GenderEnumMapper.from(gender),
            EthnicityEnumMapper.from(ethnicity)
        )

}
