/*
 * Lays out the release creation form as a full-width, vertically scrolling column: a padded title,
 * then CreateReleaseContent. The keyboard controller and focus manager are read once from the
 * composition. They are handed both to the form content and to CreateReleaseEffect, which runs
 * inside the column's pointer input scope.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Full-screen variant of the release form (CreateReleaseDialogScreen is the dialog one). */
@Composable
fun ReleaseCreateScreen(viewModel: CreateReleaseViewModel) {
    // Nullable: it is null where no software keyboard controller is provided.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // pointerInput keyed on Unit starts its block once and keeps it across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit) { CreateReleaseEffect(keyboardController, focusManager).invokeInScope(this) }
    ) {
        Text(stringResource(R.string.release_create_title), Modifier.padding(16.dp))
        CreateReleaseContent(viewModel, keyboardController, focusManager)
    }
}
