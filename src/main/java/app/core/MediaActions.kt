/*
 * Adapts the AndroidX visual media picker contracts so that callers launch them with a
 * ResultWrapper. ResultWrapper.wrap turns a media type, such as MediaActions.VIDEO or OTHER, into
 * the picker request. MediaActions then returns the single item chosen, and MediaLimit returns the
 * list of items chosen.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** A picker request for one kind of media. */
class ResultWrapper(val request: PickVisualMediaRequest) {
    companion object {
        /**
         * Builds a request with only the media type set. For example, wrap(MediaActions.VIDEO)
         * asks the picker for videos only.
         */
        fun wrap(type: PickVisualMedia.VisualMediaType) = ResultWrapper(PickVisualMediaRequest.Builder().setMediaType(type).build())
    }
}

/** The system picker for one video. */
class MediaActions : ActivityResultContract<ResultWrapper, Uri?>() {
    private val pick = PickVisualMedia()
    /**
     * Both methods hand off to PickVisualMedia, so the media type comes from the request passed
     * in. The result is null when the user leaves without choosing.
     */
    override fun createIntent(context: Context, input: ResultWrapper): Intent = pick.createIntent(context, input.request)
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = pick.parseResult(resultCode, intent)

    companion object {
        val VIDEO: PickVisualMedia.VisualMediaType = PickVisualMedia.VideoOnly
        val OTHER: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageOnly
    }
}

/** The system picker for up to [max] images. */
class MediaLimit(max: Int) : ActivityResultContract<ResultWrapper, List<Uri>>() {
    /**
     * PickMultipleVisualMedia requires max to be greater than 1 and throws
     * IllegalArgumentException otherwise. Its parseResult gives an empty list when nothing is
     * chosen.
     */
    private val pick = PickMultipleVisualMedia(max)
    override fun createIntent(context: Context, input: ResultWrapper): Intent = pick.createIntent(context, input.request)
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = pick.parseResult(resultCode, intent)
}
