/*
 * Pairs one media ID with its verification status and two mutable keyword lists, which holders can
 * change in place.
 */
package com.miririx.contributor.models

data class VerifySubmitDataMedia(
    val mediaId: String,
    val status: VerifySubmitDataStatus,
    val notValidKeywords: MutableList<String>,
    val optionalKeywords: MutableList<String>
)
