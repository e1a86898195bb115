/*
 * Lets holders of a StateFlow write to it by casting it to MutableStateFlow; a flow that is not
 * one throws ClassCastException. tryEmit on a MutableStateFlow always returns true.
 */
package com.miririx.contributor.extensions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object StateExt {
    fun <T> StateFlow<T>.asMutable(): MutableStateFlow<T> = this as MutableStateFlow<T>

    fun <T> StateFlow<T>.tryEmit(value: T): Boolean = (this as MutableStateFlow<T>).tryEmit(value)

    suspend fun <T> StateFlow<T>.emit(value: T) = (this as MutableStateFlow<T>).emit(value)
}
