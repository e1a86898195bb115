/*
 * Shows the upload queue as a lazy column of rows. The item list and the selection flag come from
 * view-model flows collected as Compose state. A launched effect forwards scroll events to the
 * list state for as long as the screen stays composed. Each row is keyed by its upload id, and its
 * clicks route back to the view model. In selection mode a tap toggles selection instead of
 * opening the item.
 */
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.miririx.contributor.R
import androidx.compose.ui.unit.dp
import com.miririx.contributor.models.UploadSubmissionItem

@Composable
fun SubmissionUploadScreenContent(viewModel: UploadViewModel2) {
    val cell = viewModel.getItemsFlow().collectAsState()
    val lazyListState = rememberLazyListState()
    val itemsEnabledState = viewModel.getHasSelectionFlow().collectAsState()

    // The Unit key starts this collection once when the screen enters composition, and it is
    // cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.getScrollEvents().collect(ScrollOnEmitCollector(lazyListState))
    }

    val modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(top = 8.dp)

    LazyColumn(modifier, lazyListState) {
        val activity = unwrapList(cell)

        // Keys come from uploadId, so rows keep their identity when the list changes; LazyColumn
        // requires these keys to be unique.
        items(
            activity.size,
            { index -> uploadIdOf(activity[index]) },
            { index -> NullKeyFunction(activity[index]) },
        ) { index ->
            val isEnabled = unwrapBoolean(itemsEnabledState)

            UploadingItemRow(
                isEnabled,
                activity[index],
                { viewModel.onItemClick(it) },
                { viewModel.onItemLongClick(it) },
                { viewModel.onRetryItem(it) },
                { viewModel.toggleSelection(it) }
            )
        }
    }
}

private fun unwrapList(state: State<List<UploadSubmissionItem>>) = state.value

private fun unwrapBoolean(state: State<Boolean>) = state.value

private fun uploadIdOf(item: UploadSubmissionItem) = item.uploadId

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun UploadingItemRow(
    selectionMode: Boolean,
    item: UploadSubmissionItem,
    itemClick: (UploadSubmissionItem) -> Unit,
    longClick: (UploadSubmissionItem) -> Unit,
    actionClick: (UploadSubmissionItem) -> Unit,
    onItemSelected: (UploadSubmissionItem) -> Unit,
) {
    // In selection mode a tap toggles the item; otherwise it opens the item only when isClickable
    // is true, and does nothing else.
    val click = { if (selectionMode) onItemSelected(item) else if (item.isClickable) itemClick(item) }
    Row(Modifier.fillMaxWidth().combinedClickable(onClick = click, onLongClick = { longClick(item) }).padding(16.dp)) {
        // Falls back to the title when the original file name is empty.
        Text(item.originalFileName.ifEmpty { item.title }, Modifier.weight(1f))
        val status = item.currentStatus.value
        if (item.selected) Text("\u2713")
        // Failed items show their own error string if its resource id is positive, otherwise the
        // generic one; items neither failed nor COMPLETE show the queued text.
        if (item.isFailedState) Text(stringResource(if (item.uploadErrorRes > 0) item.uploadErrorRes else R.string.uploads_failed))
        else if (status != com.miririx.ui.enums.MediaUploadProgressEnum.COMPLETE) Text(stringResource(R.string.uploads_in_queue))
        // The retry button appears only for failed items that allow a retry.
        if (item.isFailedState && item.canRetry) TextButton(onClick = { actionClick(item) }) { Text(stringResource(R.string.common_retry)) }
    }
}
