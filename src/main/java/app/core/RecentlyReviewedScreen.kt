/*
 * Collects the items state and shows a title above one of four bodies: the list for Content, a
 * retry prompt for Failure or Offline, a message for Empty, and a loading indicator for any other
 * state. Row taps and edit taps call back into RecentlyReviewedContract.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.miririx.contributor.models.RecentlyReviewedItem

/** The full list of recently reviewed media: open one, or edit and resubmit one that may be changed. */
@Composable
fun RecentlyReviewedScreen(viewModel: RecentlyReviewedContract) {
    val state = viewModel.items.collectAsState().value
    Column(Modifier.fillMaxSize()) {
        Text(stringResource(StringResources2.uploads_recently_reviewed_list_title), Modifier.padding(16.dp))
        when (state) {
            is MediaEarningsState.Content<*> -> LazyColumn {
                // Content's list is untyped, so entries that are not RecentlyReviewedItem are
                // dropped instead of failing. Keying by id keeps each row's state with its item
                // across updates; two items with the same id make LazyColumn throw.
                items((state.items as List<*>).filterIsInstance<RecentlyReviewedItem>(), key = { it.id }) { item ->
                    Row(Modifier.fillMaxWidth().clickable { viewModel.onItemClick(item) }.padding(16.dp, 8.dp)) {
                        Text(item.originalFileName, Modifier.weight(1f))
                        Text(item.updatedDateString)
                        if (item.canModify) TextButton(onClick = { viewModel.onEditItem(item) }) { Text(stringResource(StringResources2.action_edit)) }
                    }
                }
            }
            is MediaEarningsState.Failure, MediaEarningsState.Offline -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(StringResources2.uploads_recently_reviewed_load_failed_title))
                TextButton(onClick = viewModel::refresh) { Text(stringResource(StringResources.common_retry)) }
            }
            MediaEarningsState.Empty -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(StringResources2.uploads_recently_reviewed_empty_title))
                Text(stringResource(StringResources2.uploads_recently_reviewed_empty_message))
            }
            else -> LoadingIndicator()
        }
    }
}
