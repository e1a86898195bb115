/*
 * A MutableLiveData that can be created with or without a first value.
 */
package app.core

import androidx.lifecycle.MutableLiveData

open class LiveValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
