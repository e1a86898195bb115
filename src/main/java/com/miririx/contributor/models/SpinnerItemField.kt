package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SpinnerItemField<ListType>(val selectedValue: String = "", val valueList: List<ListType>, val hasError: Boolean = false) {
    /**
     * Returns null for an out-of-range index, such as -1, instead of throwing.
     */
    fun getValueByIndex(index: Int): ListType? {
        return valueList.getOrNull(index)
    }

    // Only a non-empty model release value is looked up; otherwise the index of a null entry (or -1) is returned.
    fun selectedIndex(isModelRelease: Boolean): Int {
        var modelReleaseValue: String? = null
        if (isModelRelease && selectedValue.isNotEmpty()) {
            modelReleaseValue = selectedValue
        }
        return valueList.indexOfFirst { it == modelReleaseValue }
    }
}
