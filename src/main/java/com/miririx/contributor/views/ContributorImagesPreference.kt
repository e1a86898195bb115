/*
 * Shows the user's image count as a preference row driven by BaseStatePreference's loading, retry
 * and content states. When content arrives, the count is stored and the preview is shown only
 * above zero. The summary is then set from a plural resource. The count is saved under
 * "image_count" in the instance-state Bundle and restored from it, keeping it across recreation.
 */
package com.miririx.contributor.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import app.core.PluralResources
import app.core.StringResources2
import com.miririx.ui.views.BaseStatePreference

open class ContributorImagesPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStatePreference<Int>(context, attrs, defStyleAttr) {
    /**
     * Holds the most recent count from showContent; 0 before any content.
     */
    private var count: Int = 0

    override fun showLoading() {
        super.showLoading()

        // The preview stays hidden while there is no count to show.
        setPreviewVisibility(false)
        setSummary(context.getString(StringResources2.more_portfolio_images_load_failed))
    }

    override fun showRetryButton() {
        super.showRetryButton()

        setPreviewVisibility(false)
        setSummary(context.getString(StringResources2.more_portfolio_loading_images))
    }

    override fun showContent(data: Int) {
        super.showContent(data)

        count = data
        setPreviewVisibility(count > 0)
        // The count is passed twice, once to choose the plural form and once as the number shown;
        // for example, 0 and 5 can pick different forms.
        setSummary(getContext().getResources().getQuantityString(
            PluralResources.more_portfolio_num_images,
            count, count))
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        // Reads the key that onSaveInstanceState writes.
        count = (state as Bundle).getInt("image_count")
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = super.onSaveInstanceState() as Bundle?
        bundle!!.putInt("image_count", count)
        return bundle
    }

    companion object {
        const val MAX_PREVIEW_COUNT = 8
    }
}
