/*
 * Verification outcome for one media item: its status plus its invalid and optional keywords.
 */
package com.miririx.contributor.models

data class VerifiedSubmitDataMedia(
    val mediaId: String,
    val status: VerifySubmitDataStatus,
    val notValidKeywords: List<String>,
    val optionalKeywords: List<String>,
)
