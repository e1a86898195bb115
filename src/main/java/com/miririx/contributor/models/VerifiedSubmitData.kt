/*
 * Holds one verification result for a submission: counts, messages, an optional title error and
 * per-media keyword findings, from which the derived flags and keyword lists are computed.
 */
package com.miririx.contributor.models

data class VerifiedSubmitData(
    val readyCount: Int,
    val incompleteCount: Int,
    val failedCount: Int,
    val failedMessage: String?,
    val tooManyKeywords: Boolean,
    val titleFailedMessage: String,
    val releaseFailedMessage: String,
    val media: List<VerifiedSubmitDataMedia>,
    val hasKeywordsToDelete: Boolean,
    val titleErrorState: VerifiedTitleErrorState?
) {
    /**
     * Incomplete items do not count as errors here.
     */
    val hasNoErrors get() = failedCount == 0 && !hasKeywordsToDelete
    val hasOptional: Boolean get() = optionalKeywords.isNotEmpty()

    /**
     * Rebuilt on each access by joining every item's list in media order, so duplicates across
     * items are kept.
     */
    val notValidKeywords: List<String>
        get() = mutableListOf<String>().also {
            media.forEach { item ->
                it.addAll(item.notValidKeywords)
            }
        }

    val optionalKeywords: List<String>
        get() = mutableListOf<String>().also {
            media.forEach { item ->
                it.addAll(item.optionalKeywords)
            }
        }
}
