/*
 * Shows each ShowToast release event from a flow as a short Android toast using the given context,
 * and ignores every other event type.
 */
package app.core

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ReleaseToastCollector(
    private val context: Context,
) : FlowCollector<ReleaseEvent> {
    override suspend fun emit(value: ReleaseEvent) {
        when (value) {
            is ReleaseEvent.ShowToast -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }
}
