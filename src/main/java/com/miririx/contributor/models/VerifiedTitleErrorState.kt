/*
 * The closed set of ways a title can fail verification, so a when over it must cover every case;
 * two cases carry the offending keyword.
 */
package com.miririx.contributor.models

sealed interface VerifiedTitleErrorState {

    data object EmptyTitle : VerifiedTitleErrorState

    data object TooShortTitle : VerifiedTitleErrorState

    data class TooManyRepeatedWords(val keyword: String) : VerifiedTitleErrorState

    data object IllegalCharacters : VerifiedTitleErrorState

    data class ContainsInappropriateKeywords(val keyword: String) : VerifiedTitleErrorState

    data object EmailAddress : VerifiedTitleErrorState

    data object SexTerms : VerifiedTitleErrorState

    data object InvalidTitle : VerifiedTitleErrorState
}
