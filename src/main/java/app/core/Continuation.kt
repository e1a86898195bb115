/*
 * Callback interface that resumes with a Result inside a CoroutineContext.
 */
package app.core

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Result<T>)
}
