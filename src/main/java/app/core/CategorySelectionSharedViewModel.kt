/*
 * Passes the ids chosen on a category screen to another observer, wrapped as a ConsumableEvent.
 */
package app.core

import androidx.lifecycle.ViewModel

class CategorySelectionSharedViewModel : ViewModel() {
    val selectedCategoryIds = LiveValue<ConsumableEvent<List<String>>>()

    fun onDone(ids: List<String>) {
        selectedCategoryIds.value = ConsumableEvent(ids)
    }
}
