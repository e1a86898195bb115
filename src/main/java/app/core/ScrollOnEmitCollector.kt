/*
 * Takes the integer indices a flow emits and asks the lazy list to scroll to each one.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class ScrollOnEmitCollector(private val label: LazyListState) : FlowCollector<Int>  {
    override suspend fun emit(value : Int) {
        scrollToItem(value)
    }

    suspend fun scrollToItem(index : Int) =
        label.requestScrollToItem(index)
}
