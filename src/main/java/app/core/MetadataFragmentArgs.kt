/*
 * Reads the navigation arguments for the metadata screen from a Bundle. upload_items is required
 * and must be non-null. media_type defaults to IMAGE when absent, and is_returned defaults to
 * false. A key that is present with a null value throws IllegalArgumentException instead of
 * falling back to the default.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.ui.enums.MediaTypeEnum
import java.io.Serializable

data class MetadataFragmentArgs(
  val uploadItems: Array<SimpleUploadItem>,
  val mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE,
  val isReturned: Boolean = false,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MetadataFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's Parcelable items.
      bundle.classLoader = MetadataFragmentArgs::class.java.classLoader
      val mediaType =
          if (bundle.containsKey("media_type")) {
            // This checks the class and not the stored value; a type that is neither Parcelable
            // nor Serializable throws UnsupportedOperationException.
            if (
                Parcelable::class.java.isAssignableFrom(MediaTypeEnum::class.java) ||
                    Serializable::class.java.isAssignableFrom(MediaTypeEnum::class.java)
            ) {
              bundle.get("media_type") as MediaTypeEnum? ?:
                  throw IllegalArgumentException(
                      "Argument \"media_type\" is marked as non-null but was passed a null value.")
            } else {
              throw UnsupportedOperationException(
                  "${MediaTypeEnum::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
          } else {
            MediaTypeEnum.IMAGE
          }
      val isReturned =
          if (bundle.containsKey("is_returned")) bundle.getBoolean("is_returned") else false
      val uploadItems: Array<SimpleUploadItem>
      if (bundle.containsKey("upload_items")) {
        val uploadItemsRaw =
            bundle.getParcelableArray("upload_items") ?:
                throw IllegalArgumentException(
                    "Argument \"upload_items\" is marked as non-null but was passed a null value.")
        // Each element is cast, so an element that is not a SimpleUploadItem throws
        // ClassCastException.
        val uploadItemsRawAsTyped =
            uploadItemsRaw.map { parcelable ->
                  parcelable as SimpleUploadItem
                }
                .toTypedArray()
        uploadItems = uploadItemsRawAsTyped
      } else {
        // There is no default for this argument, so a missing key always fails.
        throw IllegalArgumentException(
            "Required argument \"upload_items\" is missing and does not have an android:defaultValue")
      }
      return MetadataFragmentArgs(uploadItems, mediaType, isReturned)
    }
  }
}
