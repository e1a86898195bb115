/*
 * Publishes each keyword result as a new ConsumableEvent through a read-only LiveData, so
 * observers see the latest result.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.miririx.contributor.models.KeywordEntryResultData

class AcquisitionViewModel : ViewModel() {
    private val keywords = LiveValue<ConsumableEvent<KeywordEntryResultData>>()
    val results: LiveData<ConsumableEvent<KeywordEntryResultData>> get() = keywords

    fun onQuoteDataIdsReceived(result: KeywordEntryResultData) {
        keywords.value = ConsumableEvent(result)
    }
}
