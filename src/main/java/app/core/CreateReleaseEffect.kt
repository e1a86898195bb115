/*
 * Turns a tap inside a pointer-input block into hiding the software keyboard and clearing focus.
 */
package app.core

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class CreateReleaseEffect(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) {
    /**
     * detectTapGestures keeps suspending while the pointer-input block is active.
     */
    suspend fun invokeInScope(scope: PointerInputScope) = scope.detectTapGestures(
        onTap = { dismissRelease(keyboardController, focusManager) }
    )

    private fun dismissRelease(keyboardController: SoftwareKeyboardController?, focusManager: FocusManager) {
        // The safe call skips hiding when there is no keyboard controller, but focus is still
        // cleared.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
