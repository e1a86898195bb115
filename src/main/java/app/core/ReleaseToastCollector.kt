package app.core

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each ReleaseEvent.ShowToast as a short toast using the given context.
 */
class ReleaseToastCollector(
    private val context: Context,
) : FlowCollector<ReleaseEvent> {
    override suspend fun emit(value: ReleaseEvent) {
        // The when has one branch, so a new ReleaseEvent subtype needs a branch added here.
        when (value) {
            is ReleaseEvent.ShowToast -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }
}
