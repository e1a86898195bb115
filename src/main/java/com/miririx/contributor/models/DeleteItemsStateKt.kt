@file:JvmName("DeleteItemsStateKt")

package com.miririx.contributor.models

import app.core.ApiResult

/**
 * Converts result from api request to delete items state
 */
fun fromDataState(dataState: ApiResult<*>): DeleteItemsState = when (dataState) {
    // An empty result is shown as still loading rather than as success or error.
    ApiResult.Empty -> DeleteItemsState.Loading
    is ApiResult.Failure -> DeleteItemsState.Error
    is ApiResult.Found -> DeleteItemsState.Success
}
