/*
 * Converts the verify-submit API response into the UI model. The keyword, title and release
 * messages and the title error state come only from the first media item, while the per-item
 * statuses and keyword lists come from every item. parseTitleErrorState reduces the first item's
 * title flags to a single state using a fixed priority, and toUiStatus maps each item's status one
 * to one. A null media list gives empty messages, false flags, a null title state and an empty
 * media list. The summary counts are passed through unchanged.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.contributor.models.response.VerifyDataMediaStatus
import com.miririx.api.contributor.models.response.VerifySubmitDataResponse
import com.miririx.api.contributor.models.response.VerifySubmitDataResultMedia
import com.miririx.api.contributor.models.response.VerifySubmitMediaTitleErrors
import com.miririx.contributor.models.VerifiedSubmitData
import com.miririx.contributor.models.VerifiedSubmitDataMedia
import com.miririx.contributor.models.VerifiedTitleErrorState
import com.miririx.contributor.models.VerifySubmitDataStatus

fun VerifySubmitDataResponse.mapToUiModel(): VerifiedSubmitData {
    // Only this first item feeds the shared messages below, so messages on later items are never
    // surfaced.
    val firstMediaDetailsKeywordStatus = this.media?.firstOrNull()
    val tooManyKeywordsMessage = firstMediaDetailsKeywordStatus?.detailsKeywordsStatus?.keywords?.message ?: ""
    val tooManyKeywordsError = firstMediaDetailsKeywordStatus?.detailsKeywordsStatus?.keywords?.errors?.tooManyKeywords ?: false
    val titleHardErrorMessage = firstMediaDetailsKeywordStatus?.detailsKeywordsStatus?.title?.message ?: ""
    // The release message is kept only on a hard validation failure; for example,
    // hardValidationFailure false with a message present still yields "".
    val releaseErrorMessage = if(firstMediaDetailsKeywordStatus?.detailsKeywordsStatus?.releases?.hardValidationFailure == true) {
        firstMediaDetailsKeywordStatus.detailsKeywordsStatus.releases.message ?: ""
    } else {
        ""
    }
    val titleErrorState = parseTitleErrorState(firstMediaDetailsKeywordStatus?.detailsKeywordsStatus?.title?.errors)
    // True when any item, not just the first, has at least one keyword error; false for a null or
    // empty media list.
    val hasInvalidKeywordsErrors = this.media?.any { item ->
        !item.detailsKeywordsStatus.keywords.errors.getErrorsKeywords().isEmpty()
    } ?: false
    val media = this.media?.map {
        VerifiedSubmitDataMedia(
            it.id,
            it.status.toUiStatus(),
            it.detailsKeywordsStatus.keywords.errors.getErrorsKeywords(),
            it.detailsKeywordsStatus.keywords.errors.getOptionalErrorKeywords()
        )
    } ?: emptyList()
    return VerifiedSubmitData(
        this.summary.readyCount,
        this.summary.incompleteCount,
        this.summary.failedCount,
        tooManyKeywordsMessage,
        tooManyKeywordsError,
        titleHardErrorMessage,
        releaseErrorMessage,
        media,
        hasInvalidKeywordsErrors,
        titleErrorState
    )
}

/**
 * Returns null for null input or when no check matches; otherwise the first match in this order
 * wins, so a title flagged both emptyTitle and sexTerm becomes EmptyTitle.
 */
fun parseTitleErrorState(titleErrors: VerifySubmitMediaTitleErrors?) : VerifiedTitleErrorState? {
    if(titleErrors == null) return null

    return if(titleErrors.invalidTitle) {
        VerifiedTitleErrorState.InvalidTitle
    } else if(titleErrors.emptyTitle) {
        VerifiedTitleErrorState.EmptyTitle
    } else if(titleErrors.emailAddress) {
        VerifiedTitleErrorState.EmailAddress
    } else if(titleErrors.sexTerm) {
        VerifiedTitleErrorState.SexTerms
    } else if(titleErrors.tooShort != null) {
        VerifiedTitleErrorState.TooShortTitle
    } else if(titleErrors.illegalCharacters) {
        VerifiedTitleErrorState.IllegalCharacters
    } else if(titleErrors.containsInAppropriateKeywords?.isNullOrEmpty() == false) {
        VerifiedTitleErrorState.ContainsInappropriateKeywords(titleErrors.containsInAppropriateKeywords!!.first())
    } else if(titleErrors.tooManyRepeatedWords?.isNullOrEmpty() == false) {
        VerifiedTitleErrorState.TooManyRepeatedWords(titleErrors.tooManyRepeatedWords!!.first())
    } else null
}

/**
 * Because the when is exhaustive, a new response status must be given a branch here before this
 * compiles.
 */
fun VerifyDataMediaStatus.toUiStatus(): VerifySubmitDataStatus = when (this) {
    VerifyDataMediaStatus.READY -> VerifySubmitDataStatus.READY
    VerifyDataMediaStatus.IN_COMPLETE -> VerifySubmitDataStatus.IN_COMPLETE
    VerifyDataMediaStatus.FAILED -> VerifySubmitDataStatus.FAILED
}
