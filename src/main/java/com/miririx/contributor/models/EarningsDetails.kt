/*
 * Holds an earnings row's date, amount and download count as Compose state behind read-only
 * getters, plus a flag set when all three are non-blank.
 */
package com.miririx.contributor.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateOf
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Immutable
class EarningsDetails(
    addedDate : String = "",
    totalAmount : String = "",
    downloadCount : String = "",
) {
    /**
     * Reading these inside a composable subscribes it to the matching state.
     */
    val addedDate get() = addedDateState.value
    val totalAmount get() = totalAmountState.value
    val downloadCount get() = downloadCountState.value
    val hasData get() = hasDataState.value

    private val addedDateState = mutableStateOf(addedDate)
    private val totalAmountState = mutableStateOf(totalAmount)
    private val downloadCountState = mutableStateOf(downloadCount)
    /**
     * Set once at construction: for example, a blank date with amount "5.00" and count "3" gives
     * false.
     */
    private val hasDataState = mutableStateOf(
        addedDate.isNotBlank()
                && totalAmount.isNotBlank()
                && downloadCount.isNotBlank()
    )
}
