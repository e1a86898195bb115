/*
 * Ties a coroutine to a fragment's view lifecycle, so the coroutine is cancelled when the view is
 * destroyed.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a block for as long as the fragment's view lives. */
object CoroutineLauncher {
    /**
     * viewLifecycleOwner throws while the fragment has no view, so call this only between
     * onCreateView and onDestroyView.
     */
    fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = block)
}
