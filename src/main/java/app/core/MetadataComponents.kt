/*
 * Provides the Compose pieces of the metadata editing screen and its shared loading, error and
 * dialog states. Most take a BaseMetadataViewModel, collect its StateFlows with collectAsState so
 * they recompose on every new value, and call its methods back on taps. The save flow runs through
 * saveStateFlow. HandleUpdatePerformedEvent shows progress and failure, while
 * ObserveSaveMetadataLineState passes a saved result to MetadataSubmitter and asks about unsaved
 * changes. The only state held here rather than in the view model is the dropdown's open flag.
 */
package app.core

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelStoreOwner
import coil.load

@Composable
fun ToolbarView(title: String, actions: @Composable RowScope.() -> Unit, onPressBack: () -> Unit) {
    // The title takes the leftover width through weight, which pushes the actions to the end of
    // the row.
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onPressBack) { Text("<") }
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        actions()
    }
}

@Composable
fun LoadingCenteredComponent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun ErrorCenteredComponent(title: String, subTitle: String, onRetry: () -> Unit) {
    // Centers the content both ways within all the space available.
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subTitle, Modifier.padding(vertical = 8.dp))
        Button(onClick = onRetry) { Text(stringResource(R.string.common_retry)) }
    }
}

@Composable
fun NoConnectionContent(onRetry: () -> Unit) {
    // Uses the same error layout, filled with the disconnected title and message.
    ErrorCenteredComponent(
        stringResource(R.string.common_disconnected_title),
        stringResource(R.string.common_disconnected_message),
        onRetry
    )
}

@Composable
fun MetadataDivider() {
    HorizontalDivider(Modifier.padding(vertical = 8.dp))
}

@Composable
fun MetadataHeader(viewModel: BaseMetadataViewModel) {
    val thumbnails by viewModel.thumbnailsFlow.collectAsState()
    LazyRow(Modifier.fillMaxWidth().padding(8.dp)) {
        itemsIndexed(thumbnails) { index, url ->
            AndroidView(
                factory = { ImageView(it) },
                update = { it.load(url) },
                modifier = Modifier.size(96.dp).padding(4.dp).clickable { viewModel.onUploadThumbnailClicked(index) }
            )
        }
    }
}

@Composable
fun StatusMetadata(viewModel: BaseMetadataViewModel) {
    val isMultiple by viewModel.isMultipleMediaFlow.collectAsState()
    val thumbnails by viewModel.thumbnailsFlow.collectAsState()
    // Shows the number of thumbnails only when several media are edited; otherwise it draws
    // nothing.
    if (isMultiple) Text("${thumbnails.size}", Modifier.padding(16.dp))
}

@Composable
fun spinnerTextView(
    hint: String,
    dropdownListItems: List<String>,
    forceClose: Boolean,
    initialText: String,
    excludedText: String = "",
    onClickListener: (String) -> Unit,
    showLabel: Boolean,
    labelColor: Color,
) {
    // The open flag lives only in this composable and resets when the composable leaves the
    // composition.
    var expanded by remember { mutableStateOf(false) }
    // Checked on every recomposition, so the list cannot stay open while forceClose is true. A tap
    // sets expanded, which recomposes and closes the list again.
    if (forceClose) expanded = false
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp)) {
        // The label shows only once a value is chosen; until then, the hint itself takes the
        // value's place.
        if (showLabel && initialText.isNotEmpty()) Text(hint, color = labelColor, style = MaterialTheme.typography.labelMedium)
        Text(
            initialText.ifEmpty { hint },
            Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(vertical = 12.dp)
        )
        if (expanded) {
            // Every entry equal to excludedText is left out of the list.
            dropdownListItems.filter { it != excludedText }.forEach { item ->
                Text(item, Modifier.fillMaxWidth().clickable {
                    // The list closes before the callback runs, so it is already closed when
                    // onClickListener changes other state.
                    expanded = false
                    onClickListener(item)
                }.padding(start = 16.dp, top = 8.dp, bottom = 8.dp))
            }
        }
    }
}

@Composable
fun KeywordsSection(viewModel: BaseMetadataViewModel) {
    val info by viewModel.keywordsStateFlow.collectAsState()
    val keywords by viewModel.keywordsFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.metadata_keywords), Modifier.weight(1f))
            // The count text keeps the error color until the keywords state reports complete.
            Text(info.getInfoText(), color = if (info.isCompleted()) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error)
        }
        keywords.forEach { keyword ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(keyword, Modifier.weight(1f))
                TextButton(onClick = { viewModel.removeKeyword(keyword) }) { Text("x") }
            }
        }
        Button(onClick = { viewModel.onKeywordsClicked() }) { Text(stringResource(R.string.metadata_keywords_add)) }
    }
}

@Composable
fun ReleaseSection(viewModel: BaseMetadataViewModel) {
    val releases by viewModel.releasesFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.metadata_releases))
        releases.forEach { release ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(release.name, Modifier.weight(1f))
                // Rows show the release name, but removal goes by the release id.
                TextButton(onClick = { viewModel.removeRelease(release.id) }) { Text("x") }
            }
        }
        Button(onClick = { viewModel.onReleasesClicked() }) { Text(stringResource(R.string.metadata_releases_add)) }
    }
}

@Composable
fun DownloadSection(viewModel: BaseMetadataViewModel) {
    val editorial by viewModel.editorialFlow.collectAsState()
    val editorialOff by viewModel.editorialOffFlow.collectAsState()
    val adult by viewModel.adultFlow.collectAsState()
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The whole editorial row is hidden while editorialOffFlow is true.
        if (!editorialOff) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.metadata_is_editorial), Modifier.weight(1f))
                // editorial may be null, and the switch shows on only for true. Toggling calls
                // setEditorialOn or setEditorialOff rather than passing the new value.
                Switch(editorial == true, { if (it) viewModel.setEditorialOn() else viewModel.setEditorialOff() })
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.metadata_is_adult), Modifier.weight(1f))
            Switch(adult, { viewModel.setAdultValue(it) })
        }
    }
}

@Composable
fun SendActionPerformedListener(viewModel: BaseMetadataViewModel) {
    // Only wraps SubmitProgressDialogComponent with the same view model.
    SubmitProgressDialogComponent(viewModel)
}

@Composable
fun HandleUpdatePerformedEvent(viewModel: BaseMetadataViewModel) {
    val state by viewModel.saveStateFlow.collectAsState()
    val saving = remember { mutableStateOf(false) }
    // Recomputed on every recomposition, so the progress dialog shows exactly while the save state
    // is Loading.
    saving.value = state is SaveMetadataState.Loading
    ProgressDialog(stringResource(R.string.metadata_media_save_progress), saving)
    val failure = state as? SaveMetadataState.Failure
    // The error dialog stays up while the state is Failure, and dismissing it calls
    // dismissSaveState. A failure without a message shows an empty description.
    ErrorDialogView(failure != null, { viewModel.dismissSaveState() }, stringResource(R.string.metadata_media_save_failed), failure?.message.orEmpty())
}

@Composable
fun ObserveSaveMetadataLineState(viewModel: BaseMetadataViewModel) {
    val state by viewModel.saveStateFlow.collectAsState()
    // The submitter is scoped to the Activity found as LocalContext, so every screen in that
    // Activity shares one instance. A context that is not a ViewModelStoreOwner makes the cast
    // throw.
    val submitter = androidx.lifecycle.viewmodel.compose.viewModel<MetadataSubmitter>(LocalContext.current as ViewModelStoreOwner)
    // Restarts whenever the save state changes. On Saved, it passes the metadata to the submitter
    // and then calls dismissSaveState to move the state on.
    LaunchedEffect(state) {
        (state as? SaveMetadataState.Saved)?.let {
            submitter.onSaved(it.metadata)
            viewModel.dismissSaveState()
        }
    }
    val askToDiscard by viewModel.changesFlow.collectAsState()
    // Shown while changesFlow is true. Tapping outside keeps editing, the confirm button saves,
    // and the dismiss button discards.
    if (askToDiscard) {
        AlertDialog(
            onDismissRequest = { viewModel.keepEditing() },
            title = { Text(stringResource(R.string.common_warning)) },
            text = { Text(stringResource(R.string.metadata_unsaved_changes_message)) },
            confirmButton = { TextButton(onClick = { viewModel.save() }) { Text(stringResource(R.string.metadata_unsaved_changes_save)) } },
            dismissButton = { TextButton(onClick = { viewModel.discard() }) { Text(stringResource(R.string.metadata_unsaved_changes_discard)) } }
        )
    }
}

@Composable
fun ProgressDialog(progressDescription: String, shouldShowDialog: MutableState<Boolean>) {
    if (shouldShowDialog.value) {
        // onDismissRequest does nothing, so back presses and outside taps cannot close the dialog.
        // It closes only when shouldShowDialog becomes false.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                    Text(progressDescription, Modifier.padding(start = 16.dp))
                }
            }
        )
    }
}

@Composable
fun ErrorDialogView(shouldShowDialog: Boolean, dismissDialog: () -> Unit, title: String, description: String) {
    if (shouldShowDialog) {
        AlertDialog(
            onDismissRequest = dismissDialog,
            confirmButton = { TextButton(onClick = dismissDialog) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(title) },
            text = { Text(description) }
        )
    }
}

@Composable
fun showMetadataScreen(viewModel: BaseMetadataViewModel) {
    // Only delegates to MetadataScreen with the same view model.
    MetadataScreen(viewModel)
}
