/*
 * Takes image URIs from a share intent and copies them on the IO dispatcher through fileManager.
 * It splits the results into copied images (path set) and failed ones (path null), and posts an
 * error listing the failures. Both lists only grow. saveShareExtras later writes the copied paths
 * into a Bundle.
 */
package app.core

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ShareIntentViewModel(
    private val resources: Resources,
    private val fileManager: FileManager,
    userManager: BaseUserManager,
    userDetailsUseCase: UserDetailsUseCase
) : ShareViewModel(userManager, userDetailsUseCase) {

    private val shareableImages = mutableListOf<SharedImage>()
    private val failedItems = mutableListOf<SharedImage>()

    private val resultLiveData = LiveValue<ErrorEvent<String>>()

    /**
     * Returns null when there are no extras, no EXTRA_STREAM, or another action; ACTION_SEND
     * yields a list of zero or one element.
     */
    override fun extractSharedUris(intent: Intent): List<Uri>? {
        val extras = intent.extras ?: return null
        if (!extras.containsKey(Intent.EXTRA_STREAM)) {
            return null
        }

        return when {
            intent.action == Intent.ACTION_SEND -> {
                // API 33 and above use the typed getter; older releases fall back to the
                // deprecated untyped one.
                val stream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable(Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable(Intent.EXTRA_STREAM)
                }
                listOfNotNull(stream)
            }

            intent.action == Intent.ACTION_SEND_MULTIPLE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelableArrayList(Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelableArrayList(Intent.EXTRA_STREAM)
                }
            }

            else -> null
        }
    }

    override fun processSharedImages(sharedImagesUris: List<Uri>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                fileManager.copyImages(sharedImagesUris)
                    .also { partitionImages(it.savedResultList) }
            } catch (ex: Throwable) {
                getResultLiveData().postValue(
                    ErrorEvent(resources.getString(StringResources.common_image_acquisition_multiple_failed))
                )
                finishShare()
            }
        }
    }

    override fun saveShareExtras(extras: Bundle) {
        // True even when every image failed: for example, 0 copied and 2 failed gives true with an
        // empty path list.
        val isShareIntent = shareableImages.isNotEmpty() || failedItems.isNotEmpty()
        val shareImages = shareableImages.mapNotNull { it.path }
        extras.putBoolean("is_share_intent", isShareIntent)
        extras.putStringArrayList("shared_images", ArrayList(shareImages))
    }

    private fun partitionImages(results: List<SharedImage>) {
        // Appends without clearing, so a second call keeps the earlier results.
        shareableImages.addAll(results.filter { it.path != null })
        failedItems.addAll(results.filter { it.path == null })

        if (failedItems.isNotEmpty()) {
            getResultLiveData().postValue(ErrorEvent(buildErrorMessage(failedItems)))
        }
        finishShare()
    }

    private fun buildErrorMessage(failedItems: List<SharedImage>): String {
        // For failed names ["a.jpg", "b.png"] the message is the base string, a blank line, then
        // "a.jpg\nb.png"; items without a name are omitted.
        val baseString = resources.getString(StringResources2.error_share_failed) + "\n\n"
        val separator = "\n"
        val truncated = "..."

        val failedImages = baseString + failedItems
            .mapNotNull { it.name }
            .joinToString(separator, truncated = truncated) { it }

        return failedImages
    }

    override fun getResultLiveData(): LiveValue<ErrorEvent<String>> {
        return resultLiveData
    }
}
