/*
 * Wires a composable to two activity-result launchers, one built from MediaActions() that returns
 * a single optional Uri and one built from MediaLimit(30) that returns a list. Events from the
 * view model's flow choose which launcher fires through MediaTypeCollector. Both results reach
 * onMediaPicked as a list.
 */
package app.core

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun AddMediaLauncherComponent(viewModel: UploadViewModel2) {
    // remember(viewModel) keeps the same callback across recompositions and rebuilds it only when
    // the view model changes.
    val videoAction: (Uri?) -> Unit =
        remember(viewModel) {
            { uri -> handleSelectedUri(viewModel, uri) }
        }
    val videoLauncher = rememberLauncherForActivityResult(MediaActions(), videoAction)

    val otherAction: (List<Uri>) -> Unit =
        remember(viewModel) {
            { media -> handleSelectedList(viewModel, media) }
        }

    val otherLauncher = rememberLauncherForActivityResult(MediaLimit(30), otherAction)
    // The Unit key starts collection once when the composable enters composition and cancels it
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.getEventsFlow().collect(MediaTypeCollector(videoLauncher, otherLauncher))
    }
}

internal fun handleSelectedUri(viewModel: UploadViewModel2, media: Uri?) {
    // A null result, as when the picker is dismissed, becomes an empty list.
    viewModel.onMediaPicked(listOfNotNull(media))
}

internal fun handleSelectedList(
    viewModel: UploadViewModel2,
    media: List<Uri>,
) {
    media.let {
        viewModel.onMediaPicked(it)
    }
}
