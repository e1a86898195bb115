/*
 * Routes each media type emitted by a flow to one of two launchers. VIDEO launches the video
 * launcher with MediaActions.VIDEO, and every other value launches the other launcher with
 * MediaActions.OTHER.
 */
package app.core

import androidx.activity.compose.ManagedActivityResultLauncher
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.flow.FlowCollector

internal class MediaTypeCollector(
    private val videoLauncher: ManagedActivityResultLauncher<ResultWrapper, *>,
    private val otherLauncher: ManagedActivityResultLauncher<ResultWrapper, *>,
) : FlowCollector<MediaTypeEnum> {

    private suspend fun handleMediaType(mediaType: MediaTypeEnum) {
        when (mediaType) {
            MediaTypeEnum.VIDEO ->
                videoLauncher.launch(ResultWrapper.wrap(MediaActions.VIDEO))
            else ->
                otherLauncher.launch(ResultWrapper.wrap(MediaActions.OTHER))
        }
    }

    /**
     * Each collected value is handled in turn before the next is taken.
     */
    override suspend fun emit(value: MediaTypeEnum) = handleMediaType(value)
}
