/*
 * Draws the education screen from EducationViewModel: it collects the gap list and connection
 * state, shows a header with a See All button, and lists each gap's title, keyword buttons and
 * brief button, every tap going to a view model method.
 */
package app.core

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

/* Stand-in, in Kotlin, for EducationScreenKt / EducationItemComponentKt, whose decompiled Compose output
   calls mangled Compose names that Java cannot spell. */
@Composable
fun EducationScreen(viewModel: EducationViewModel) {
    // collectAsState starts from the StateFlow's current value and recomposes when it changes.
    val gaps = viewModel.getGapItems().collectAsState().value
    // The disconnected message is added while offline, but the list still renders from the last
    // gaps.
    if (!viewModel.isConnected().collectAsState().value) Text(stringResource(StringResources.common_disconnected_message))
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            // weight(1f) gives the title the row's spare width, pushing the button to the end.
            Text(stringResource(StringResources2.education_vertical_video_header_title), Modifier.weight(1f))
            TextButton(onClick = viewModel::onSeeAllClicked) { Text(stringResource(StringResources2.recently_reviewed_see_all)) }
        }
        Text(stringResource(StringResources2.education_vertical_video_header_description), Modifier.padding(horizontal = 16.dp))
        LazyColumn {
            // analyticsKey is the item key, so it must be unique among gaps; LazyColumn throws on
            // a duplicate key.
            items(gaps, key = { it.analyticsKey }) { gap ->
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(gap.title)
                    Row {
                        for (keyword in gap.keywords) TextButton(onClick = { viewModel.onKeywordSelected(keyword) }) { Text(keyword) }
                    }
                    TextButton(onClick = { viewModel.onContentSelected(gap.contentUrl, gap.analyticsKey) }) {
                        Text(stringResource(StringResources2.education_vertical_video_see_brief))
                    }
                }
            }
        }
    }
}
