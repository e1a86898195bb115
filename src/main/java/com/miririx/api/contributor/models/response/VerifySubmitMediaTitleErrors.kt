/*
 * Holds per-rule results of a title check, read from the errors key of VerifySubmitMediaTitle.
 * Five rules are plain flags, and three carry detail as string lists or a number.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The two List<String> fields and tooShort are nullable, so callers must null-check them; a
 * missing Boolean key reads as false.
 */
@Instrumented
data class VerifySubmitMediaTitleErrors(
    @SerializedName(value = "EMPTY_TITLE") val emptyTitle: Boolean,
    @SerializedName(value = "INVALID_TITLE") val invalidTitle: Boolean,
    @SerializedName(value = "EMAIL_ADDRESS") val emailAddress: Boolean,
    @SerializedName(value = "TOO_MANY_REPEATED_WORDS") val tooManyRepeatedWords: List<String>?,
    @SerializedName(value = "SEX_TERM") val sexTerm: Boolean,
    @SerializedName(value = "ILLEGAL_CHARACTERS") val illegalCharacters: Boolean,
    @SerializedName(value = "TITLE_TOO_SHORT") val tooShort: Int?,
    @SerializedName(value = "CONTAINS_INAPPROPRIATE_KEYWORDS") val containsInAppropriateKeywords: List<String>?
)
