/*
 * Request body that Gson serializes to ask the server to check submitted media, with switches that
 * turn single checks on or off.
 */
package com.miririx.api.contributor.models.request

import com.google.gson.annotations.SerializedName

/**
 * The two spellcheck switches are sent as strings, while the four validation flags below are
 * booleans under camelCase keys, unlike the snake_case keys above.
 */
data class VerifySubmitDataRequest(
    @SerializedName("media") val media: List<VerifySubmitDataMedia>,
    @SerializedName("skip_spellcheck") val skipSpellcheck: String,
    @SerializedName("keywords_not_to_spellcheck") val keywordsNotToCheck: List<String>,
    @SerializedName("force_flagged_keywords_check") val forceFlaggedKeywordsCheck: String,

    // Server side validation flags
    @SerializedName("skipKeywordsMinCount") val skipKeywordsMinCount: Boolean,
    @SerializedName("skipDescriptionMinWordCount") val skipDescriptionMinWordCount: Boolean,
    @SerializedName("skipTooManyRepeatedWords") val skipTooManyRepeatedWords: Boolean,
    @SerializedName("validateRejectedReleases") val validateRejectedReleases: Boolean,
)
