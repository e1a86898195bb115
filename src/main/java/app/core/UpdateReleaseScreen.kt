/*
 * Renders the release edit screen from the view model's UI state: a loading bar, an optional
 * title, the release state label, a disabled title field, an optional form section and the action
 * buttons. State is collected with lifecycle awareness, so each new state recomposes the screen.
 * Button clicks only call view model handlers and change no local state. Toast events from the
 * view model are collected for as long as the screen stays in composition and are shown through
 * ReleaseToastCollector.
 */
package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun UpdateReleaseScreen(viewModel: BaseEditViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new state read through this
    // delegate triggers recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // stateText names the current state and stateTextToChange names the opposite action: an
    // archived release shows the archived label and the move-to-active button text.
    val stateText = if (uiState.isArchived) stringResource(StringResources2.release_state_archived) else stringResource(StringResources2.release_state_active)
    val stateTextToChange = if (uiState.isArchived) stringResource(StringResources2.release_move_to_active) else stringResource(StringResources2.release_move_to_archive)

    // The bar is emitted before and outside the Column, so it shows only while isLoading is true
    // and is not part of the scrolling content.
    if (uiState.isLoading) {
        LinearProgressIndicator()
    }

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves. It is not restarted on recomposition, so the collector keeps the context
    // from the first run.
    LaunchedEffect(Unit) {
        // collect suspends for the effect's whole lifetime and hands each event to the collector
        // in the order it was emitted.
        viewModel.toastEvents.collect(ReleaseToastCollector(context))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // The toolbar title is composed only while isUpdateTitleVisible is true; otherwise the
        // scrolling column starts at the top.
        if (uiState.isUpdateTitleVisible) {
            val toolbarTitle = stringResource(StringResources2.release_update_title)
            Text(toolbarTitle, Modifier.padding(16.dp))
        }
        // This column fills the remaining space and scrolls vertically, so its content can be
        // taller than the screen.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            // The two padding calls add up to 24dp start, 24dp top, 16dp end and 8dp bottom around
            // the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(StringResources2.release_state), color = AppTheme.colors.onBackground)
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .background(AppTheme.colors.surface, RoundedCornerShape(4.dp))
                        .padding(8.dp),
                ) {
                    Text(stateText)
                }
            }
            // Read-only display of the release title
            TextField(
                value = uiState.releaseTitle,
                onValueChange = {

                },
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 13.dp, end = 16.dp),
                enabled = false,
                textStyle = LocalTextStyle.current.copy(fontSize = 16.sp),
                label = {
                    Material3Text(stringResource(R.string.release_title))
                },
                isError = false,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppTheme.colors.background,
                    unfocusedContainerColor = AppTheme.colors.background,
                    disabledContainerColor = AppTheme.colors.background,
                    errorIndicatorColor = MaterialTheme.colorScheme.primary,
                    errorLabelColor = MaterialTheme.colorScheme.error,
                    disabledTextColor = AppTheme.colors.onBackground.copy(alpha = 0.5f),
                    disabledLabelColor = AppTheme.colors.onBackground.copy(alpha = 0.5f),
                    disabledIndicatorColor = AppTheme.colors.outline,
                    focusedIndicatorColor = AppTheme.colors.outline,
                    unfocusedIndicatorColor = AppTheme.colors.outline,
                    focusedTextColor = AppTheme.colors.onBackground,
                    unfocusedTextColor = AppTheme.colors.onBackground,
                    unfocusedLabelColor = AppTheme.colors.onBackground,
                    focusedLabelColor = AppTheme.colors.onBackground,
                    disabledTrailingIconColor = AppTheme.colors.onBackground,
                ),
            )
            // The form section is composed only while isFormVisible is true, and anything
            // remembered inside it is discarded when it leaves composition.
            if (uiState.isFormVisible) {
                ViewFormSection(viewModel)
            }
            // This button only reports the click; whether the form appears depends on the
            // isFormVisible value in the next state.
            Button(
                onClick = {
                    viewModel.onViewFormClicked()
                },
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).height(48.dp).fillMaxWidth(),
                shape = ButtonDefaults.shape,
                border = BorderStroke(1.dp, AppTheme.colors.outline),
                colors = ButtonDefaults.outlinedButtonColors(),
            ) {
                Material3Text(stringResource(R.string.release_view_form))
            }
            // The label comes from stateTextToChange, so the button always offers the move away
            // from the current state.
            Button(
                onClick = {
                    viewModel.onChangeStateClicked()
                },
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).height(48.dp).fillMaxWidth(),
                shape = ButtonDefaults.shape,
                border = BorderStroke(1.dp, AppTheme.colors.outline),
                colors = ButtonDefaults.outlinedButtonColors(),
            ) {
                Material3Text(stateTextToChange, color = AppTheme.colors.onBackground, fontSize = 16.sp)
            }
            // Save is offered only for an active release whose form is shown; an archived release
            // or a hidden form removes the button entirely.
            if (!uiState.isArchived && uiState.isFormVisible) {
                // The 26dp bottom padding leaves extra space below this last button at the end of
                // the scroll.
                Button(
                    onClick = {
                        viewModel.onSaveClicked()
                    },
                    modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 26.dp).height(48.dp).fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                ) {
                    Text(stringResource(StringResources2.action_save))
                }
            }
        }
    }
}
