package app.core

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.miririx.contributor.models.UploadSubmissionItem

/**
 * Lists the view model's upload items in a lazy column and scrolls it to whatever index the view
 * model emits as a scroll event.
 */
@Composable
fun SubmissionUploadScreenContent(viewModel: SubmissionViewModel) {
    val cell = viewModel.getUploadItems().collectAsState()
    val lazyListState = rememberLazyListState()
    val itemsEnabledState = viewModel.getItemsEnabled().collectAsState()

    // Keyed on Unit so the scroll collection starts once per composition entry and is cancelled
    // when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.getScrollEvents().collect(ScrollOnEmitCollector(lazyListState))
    }

    val modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(top = 8.dp)

    LazyColumn(modifier, lazyListState) {
        val activity = unwrapList(cell)

        // Keys come from uploadId so item state follows an upload when the list reorders; ids must
        // be unique or the column throws on duplicates.
        items(
            activity.size,
            { index -> uploadIdOf(activity[index]) },
            { index -> NullKeyFunction(activity[index]) },
        ) { index ->
            val isEnabled = unwrapBoolean(itemsEnabledState)

            UploadItemViews.showUploadingItem(
                isEnabled,
                activity[index],
                { viewModel.retryUpload(it) },
                { viewModel.cancelUpload(it) },
                { viewModel.removeUpload(it) },
                { viewModel.selectUpload(it) }
            )
        }
    }
}

private fun unwrapList(state: State<List<UploadSubmissionItem>>) = state.value

private fun unwrapBoolean(state: State<Boolean>) = state.value

private fun uploadIdOf(item: UploadSubmissionItem) = item.uploadId
