/*
 * Turns media into TabDescriptor pages for the media details pager, each holding a title, the
 * fragment class to create and that fragment's arguments. createFiltered sends every Media through
 * page, which picks either the rejection page or the details page. createUnfiltered maps plain
 * URLs straight to details pages.
 */
package app.core

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.models.Media
import com.miririx.ui.models.TabDescriptor

/** The pages of the media details pager: a rejected item shows its rejection reasons, others their details. */
open class MediaPageFactory {
    /**
     * Produces one page per item, in list order.
     */
    fun createFiltered(context: Context, data: List<Media>, isEditable: Boolean): List<TabDescriptor> =
        data.map { media -> page(media, isEditable) }

    fun createUnfiltered(context: Context, data: List<String>): List<TabDescriptor> =
        data.map { url -> TabDescriptor(url, detailsPage(), Bundle().apply { putString("media_details_media_url", url) }) }

    private fun page(media: Media, isEditable: Boolean): TabDescriptor {
        // Only UploadableMedia supplies a description here; any other media gets an empty title.
        val title = (media as? UploadableMedia)?.description.orEmpty()
        // The rejection page needs both conditions. A rejected item that is not a Hadron falls
        // through to the details page below, with earnings turned off.
        if (media.status == MediaStatusEnum.REJECTED && media is Hadron) {
            return TabDescriptor(title, RejectedMediaFragment::class.java, Bundle().apply {
                // The reasons are copied into an ArrayList because putParcelableArrayList accepts
                // only that type.
                putParcelableArrayList("media_rejection_reasons", ArrayList(media.rejectionReasons))
                putString("media_id", media.id)
                putString("thumb_url", (media as? UploadableMedia)?.preview480Url)
                putBoolean("hide_toolbar", true)
                putBoolean("is_editable", isEditable)
            })
        }
        return TabDescriptor(title, detailsPage(), Bundle().apply {
            putParcelable("media_details_media", media)
            // Earnings are shown for every status except REJECTED.
            putBoolean("media_details_should_show_earnings", media.status != MediaStatusEnum.REJECTED)
            putBoolean("hide_toolbar", true)
        })
    }

    /**
     * The details fragment class is looked up by name at run time. If it cannot be loaded,
     * runCatching returns RejectedMediaFragment, so every page still gets a fragment class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun detailsPage(): Class<out Fragment> =
        runCatching { Class.forName("app.core.EarningsDetailsFragment") as Class<out Fragment> }
            .getOrDefault(RejectedMediaFragment::class.java)
}
