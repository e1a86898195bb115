/*
 * Pairs a model with header data; getHeaderId and getItemId return -2 and -1 unless a subclass
 * overrides them.
 */
package com.miririx.ui.models

open class HeaderListItem<T, H>(var model: T, var headerData: H) {
    companion object {
        const val DEFAULT_HEADER_ID: Long = -2
        const val DEFAULT_ITEM_ID: Long = -1
    }

    open fun getHeaderId(): Any {
        return DEFAULT_HEADER_ID
    }

    open fun getItemId(): Any {
        return DEFAULT_ITEM_ID
    }
}
