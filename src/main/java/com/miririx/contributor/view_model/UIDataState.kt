/*
 * LOADING carries no data; typed as UIDataState<Nothing>, it fits any item type.
 */
package com.miririx.contributor.view_model

sealed class UIDataState<out T> {
    object LOADING : UIDataState<Nothing>()
    data class SUCCESS<out T>(val items: T) : UIDataState<T>()
}
