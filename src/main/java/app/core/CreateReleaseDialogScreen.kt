/*
 * Wraps the release-creation form in a padded, rounded, elevated card so it can be shown as a
 * dialog. The content column fills the card's width and scrolls vertically, so a long form stays
 * reachable on small screens. A tap handler on the column hides the software keyboard and clears
 * focus. The keyboard controller and focus manager come from composition locals and are passed on
 * to the shared form content, so the form and the tap handler act on the same keyboard and focus.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

@Composable
fun CreateReleaseDialogScreen(viewModel: CreateReleaseViewModel) {
    val shape = RoundedCornerShape(10.dp)

    // The 25dp padding is applied outside the card, keeping a margin between the card and the
    // dialog window edges.
    val cardModifier = Modifier.padding(25.dp)
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // This is null when no software keyboard controller is available, so every user of it must
    // allow for null.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Card(modifier = cardModifier, shape = shape, colors = cardColors, elevation = CardDefaults.cardElevation(8.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                // A tap on the content hides the keyboard and clears focus
                .pointerInput(Unit) { CreateReleaseEffect(keyboardController, focusManager).invokeInScope(this) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isDialog = true lets the shared form content lay itself out for the dialog rather
            // than a full screen.
            CreateReleaseContent(viewModel, keyboardController, focusManager, isDialog = true)
        }
    }
}
