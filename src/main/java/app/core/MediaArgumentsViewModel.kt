/*
 * Reads the bundle written by MediaDetailsDirections.toMediaDetails, using the same keys
 * "fromIndex", "mediaIdList" and "isEditable".
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The media details pager's arguments: media ids, the first one shown, whether they can be edited. */
class MediaArgumentsViewModel(private val bundle: Bundle) : NavArgs {
    /**
     * A missing key reads as 0 here, and as false for isEditable.
     */
    val startIndex: Int get() = bundle.getInt("fromIndex")
    val isEditable: Boolean get() = bundle.getBoolean("isEditable")

    fun getMediaIds(): Array<String>? = bundle.getStringArray("mediaIdList")

    /**
     * toMediaDetails puts no "fallbackMediaIds" into the bundle, so on that route this returns
     * null.
     */
    fun getFallbackMediaIds(): Array<String>? = bundle.getStringArray("fallbackMediaIds")

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MediaArgumentsViewModel(bundle)
    }
}
