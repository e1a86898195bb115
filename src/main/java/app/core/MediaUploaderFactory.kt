/*
 * Builds a MediaUploader.Factory that picks an uploader by upload kind. Image uploaders come from
 * the first provider and video uploaders from the second.
 */
package app.core

import com.miririx.contributor.workers.uploader.MediaUploader
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.VideoUpload

class MediaUploaderFactory {
    fun createMediaUploaderProvider(
        imagesProvides: DependencyProvider,
        videosProvider: DependencyProvider
    ) = object : MediaUploader.Factory {
        // Any other MediaUpload subtype is rejected with IllegalArgumentException.
        override fun <T : MediaUpload> create(mediaUpload: T): MediaUploader<T> = when (mediaUpload) {
            is ImageUpload -> imagesProvides.get() as MediaUploader<T>
            is VideoUpload -> videosProvider.get() as MediaUploader<T>
            else -> throw IllegalArgumentException("MediaUpload type is not supported")
        }
    }
}
