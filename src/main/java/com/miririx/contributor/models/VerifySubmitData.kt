/*
 * Bundles a verification result: ready, incomplete and failed counts, a nullable failure message,
 * two keyword flags and per-media entries.
 */
package com.miririx.contributor.models

data class VerifySubmitData(
    val readyCount: Int,
    val incompleteCount: Int,
    val failedCount: Int,
    val failedMessage: String?,
    val tooManyKeywords: Boolean,
    val media: List<VerifySubmitDataMedia>,
    val hasKeywordsToDelete: Boolean
)
