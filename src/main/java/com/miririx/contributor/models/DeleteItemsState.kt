package com.miririx.contributor.models

import androidx.compose.runtime.Immutable

/**
 * State of the delete items while fetching data
 */
@Immutable
sealed interface DeleteItemsState {
    /**
     * data fetch in progress
     */
    data object Loading : DeleteItemsState

    /**
     * all data fetched successfully
     */
    data object Success : DeleteItemsState

    /**
     * Any failed result maps here with no error detail kept.
     */
    data object Error : DeleteItemsState
}
