/*
 * Packs the pager arguments into a navigation action, and MediaArgumentsViewModel reads them back
 * by the same keys.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections

/** To the media details pager: the ids to page through, the first one shown, and whether they can be edited. */
object MediaDetailsDirections {
    fun toMediaDetails(selectedItemIndex: Int, selectedTypes: Array<String>, isReviewedContent: Boolean): NavDirections =
        object : NavDirections {
            override val actionId = R.id.to_mediaDetailsFragment
            override val arguments = Bundle().apply {
                putInt("fromIndex", selectedItemIndex)
                // The ids passed as selectedTypes are stored under "mediaIdList", which
                // getMediaIds returns. isReviewedContent becomes "isEditable".
                putStringArray("mediaIdList", selectedTypes)
                putBoolean("isEditable", isReviewedContent)
            }
        }
}
