/*
 * Compose screen for downloading a paper release form: a radio list of languages, one button per
 * form type, and a status line. Language and message are collected from the view model's
 * StateFlows. Picking a language or finishing a download therefore recomposes the screen with the
 * new values.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.miririx.contributor.models.PaperFormType

@Composable
fun PaperFormScreen(viewModel: PaperFormViewModel) {
    val language by viewModel.language.collectAsState()
    val message by viewModel.message.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.create_release_download_paper_from))
        viewModel.languages.forEach { item ->
            Row(Modifier.selectable(selected = item == language, onClick = { viewModel.onLanguageSelected(item) })) {
                RadioButton(selected = item == language, onClick = null)
                Text(item, Modifier.padding(top = 12.dp))
            }
        }
        Button(onClick = { viewModel.onFormSelected(PaperFormType.ADULT) }) { Text(stringResource(R.string.paper_form_adult)) }
        Button(onClick = { viewModel.onFormSelected(PaperFormType.MINOR) }) { Text(stringResource(R.string.minor_release)) }
        Button(onClick = { viewModel.onFormSelected(PaperFormType.PROPERTY) }) { Text(stringResource(R.string.release_type_property)) }
        // Appears only after a download attempt sets message, with either the downloaded text or
        // the common error text.
        message?.let { Text(it) }
    }
}
