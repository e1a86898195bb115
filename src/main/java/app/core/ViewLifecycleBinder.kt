/*
 * Wraps a ViewAware session so that its startSession re-runs this binder's current ViewState
 * interceptor. The state is held in Compose snapshot state, which snapshotFlow observes.
 * collectLatest cancels any running interception when a new value arrives. runSession never
 * returns normally.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

class ViewLifecycleBinder(
    state: ViewState,
    private val parent: ViewLifecycleBinder?
) {
    private val stateFlow = mutableStateOf(state)

    private val state: ViewState get() = stateFlow.value

    suspend fun runSession(
        owner: SessionOwner,
        block: suspend (ViewAware) -> Nothing
    ): Nothing {
        launchSession(owner, parent) { delegate ->
            val reference = createViewScopeReference()
            // Every ViewAware member except startSession is forwarded to delegate.
            val collector = object : ViewAware by delegate {
                override suspend fun startSession(request: ViewRequest): Nothing {
                    setViewScopeAndRun(reference, { }) {
                        // Restarts the delegated session whenever this binder's state changes.
                        snapshotFlow { this@ViewLifecycleBinder.state }.collectLatest({
                            it.intercept(request, delegate)
                        })

                        // collectLatest returns only if the flow completes, which is treated as an
                        // error here.
                        error("Interceptors flow should never terminate.")
                    }
                }
            }
            block(collector)
        }
    }
}
