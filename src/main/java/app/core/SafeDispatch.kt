/*
 * Runs a suspending block on a given dispatcher, returning its value as `ApiResult.Found` or any
 * thrown `Throwable` as `ApiResult.Failure`.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun <T> runCatchingOn(
    dispatcher: CoroutineDispatcher,
    block: suspend () -> T,
): ApiResult<T> =
    try {
        withContext(dispatcher) { ApiResult.Found(block()) }
    } catch (error: Throwable) {
        ApiResult.Failure(error)
    }
