/*
 * Holds per-rule keyword-verification results that Gson maps from upper-case JSON keys. List
 * fields hold the keywords a rule matched, and Boolean fields flag conditions on the keyword set
 * as a whole. Two helpers flatten these lists: one joins nine rule lists, and the other pulls
 * keywords from the spell-check entries.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifySubmitMediaKeywordsErrors(
    @SerializedName("ALTERNATE_TENSE")
    val alternateTense: List<String>,
    @SerializedName("COMMON_WORD")
    val commonWord: List<String>,
    @SerializedName("TOO_FEW_KEYWORDS")
    val tooFewKeywords: Boolean,
    @SerializedName("TOO_MANY_KEYWORDS")
    val tooManyKeywords: Boolean,
    @SerializedName("TOO_MANY_MISSPELLED_KEYWORDS")
    val tooManyMisspelledKeywords: Boolean,
    @SerializedName("REPEATED_WORDS_IN_PHRASES")
    val repeatedWordsInPhrases: List<String>?,
    @SerializedName("EMAIL_ADDRESS")
    val emailAddress: List<String>?,
    @SerializedName("KEYWORD_PHRASE_TOO_LONG")
    val keywordPhraseTooLong: List<String>?,
    @SerializedName("CONTAINS_INAPPROPRIATE_KEYWORDS")
    val containsInAppropriateKeywords: List<String>?,
    @SerializedName("CONTAINS_INVALID_CHARACTERS")
    val containsInvalidCharacters: List<String>?,
    @SerializedName("CONTAINS_SUSPICIOUS_KEYWORDS")
    val containsSuspiciousKeywords: List<String>,
    @SerializedName("CONTAINS_SPAM_KEYWORDS")
    val containsSpamKeywords: List<String>,
    @SerializedName("CONTAINS_FLAGGED_KEYWORDS")
    val containsFlaggedKeywords: List<String>?,
    @SerializedName("CONTAINS_TOO_SHORT_KEYWORDS")
    val containsTooShortKeywords: List<String>,
    @SerializedName("FLAGGED_KEYWORDS_SERVICE_FAILURE")
    val flaggedKeywordsServiceFailure: String,
    @SerializedName("SEX_TERM")
    val sexTerm: List<String>?,
    @SerializedName("SPELL_CHECK")
    val spellCheck: List<VerifyKeywordSpellCheck>?
) {

    // Joins nine lists in this fixed order and keeps duplicates, so a keyword that two rules match
    // appears twice. For example, commonWord ["a"], alternateTense ["ran"] and null sexTerm give
    // ["a", "ran"]. The suspicious, spam, too-short and spell-check lists are left out.
    fun getErrorsKeywords(): List<String> = buildList {
        addAll(commonWord)
        addAll(alternateTense)
        // A nullable list that is null counts as empty, so that rule adds nothing.
        addAll(sexTerm ?: emptyList())
        addAll(repeatedWordsInPhrases ?: emptyList())
        addAll(emailAddress ?: emptyList())
        addAll(keywordPhraseTooLong ?: emptyList())
        addAll(containsInAppropriateKeywords ?: emptyList())
        addAll(containsFlaggedKeywords ?: emptyList())
        addAll(containsInvalidCharacters ?: emptyList())
    }

    // Takes the keyword of each spell-check entry in order, and a null spellCheck gives an empty
    // list.
    fun getOptionalErrorKeywords(): List<String> = buildList {
        addAll(
            (spellCheck?.map { it.keyword } ?: emptyList())
        )
    }
}
