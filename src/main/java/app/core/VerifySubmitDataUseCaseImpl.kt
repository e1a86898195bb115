/*
 * Checks upload metadata with the back end before submission. Each metadata entry becomes one
 * media item of a single request, and the reply is mapped to the UI model. The untyped execute
 * takes plain lists and flags, and the verify extension below gives it typed parameters and casts
 * its result. Every failure comes back as ApiResult.Failure instead of being thrown.
 */
package app.core

import com.miririx.api.contributor.models.request.VerifySubmitDataMedia
import com.miririx.api.contributor.models.request.VerifySubmitDataRequest
import com.miririx.api.contributor.models.response.VerifySubmitDataResponse
import com.miririx.contributor.models.VerifiedSubmitData
import com.miririx.contributor.models.mappers.mapToUiModel
import com.miririx.ui.models.MediaUploadMetadata
import com.miririx.ui.models.mappers.contributor.MediaTypeEnumMapper

class VerifySubmitDataUseCaseImpl(private val remoteDataSource: ContributorRemoteDataSource) : VerifySubmitDataUseCase {
    override suspend fun execute(
        list: List<Any?>,
        list2: List<Any?>,
        list3: List<Any?>,
        z: Boolean,
        z2: Boolean
    ): Any? = try {
        // filterIsInstance silently drops nulls and items of other types, so a wrong list yields
        // fewer media, not an error.
        val metadataList = list.filterIsInstance<MediaUploadMetadata>()
        // A non-empty shared keyword list replaces every item's own keywords; for example, ["sea"]
        // goes to all items, while an empty list keeps each item's keywords.
        val currentKeywords = list2.filterIsInstance<String>()
        // A missing API id becomes an empty string, an unmapped media type becomes PHOTO, null
        // categories become an empty list, and null category ids are skipped.
        val media = metadataList.map {
            VerifySubmitDataMedia(
                it.getApiId(false).orEmpty(),
                MediaTypeEnumMapper.from(it.mediaType) ?: MediaType2.PHOTO,
                it.description,
                currentKeywords.ifEmpty { it.keywords },
                it.categories.orEmpty().mapNotNull { category -> category.id },
                it.releases.map { release -> release.id }
            )
        }
        // z is sent negated as text, so verify's default checkSpelling of false goes out as
        // "true"; z2 passes through unchanged.
        val request = VerifySubmitDataRequest(
            media,
            (!z).toString(),
            list3.filterIsInstance<String>(),
            "false",
            false,
            z2,
            false,
            true
        )
        // A reply of another type fails this cast and ends in the catch, just like a network
        // error.
        val response = remoteDataSource.verifySubmitData(request) as VerifySubmitDataResponse
        ApiResult.Found(response.mapToUiModel())
    } catch (e: Throwable) {
        ApiResult.Failure(e)
    }
}

/**
 * The unchecked cast is not verified at run time; it relies on execute returning an ApiResult of
 * VerifiedSubmitData or a Failure.
 */
@Suppress("UNCHECKED_CAST")
suspend fun VerifySubmitDataUseCase.verify(
    metadataList: List<MediaUploadMetadata>,
    currentKeywords: List<String>,
    uploadIds: List<String>,
    checkSpelling: Boolean = false,
    checkPhotoNumbers: Boolean = false
): ApiResult<VerifiedSubmitData> =
    execute(metadataList, currentKeywords, uploadIds, checkSpelling, checkPhotoNumbers) as ApiResult<VerifiedSubmitData>
