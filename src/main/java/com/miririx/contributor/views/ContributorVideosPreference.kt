/*
 * Shows the user's footage count as a preference row that follows BaseStatePreference's loading,
 * retry and content states. showContent stores the count and shows the preview only when it is
 * positive. Its summary is built from the number and a type string rather than from a plural
 * resource. The count is saved under "video_count" in the instance-state Bundle and restored from
 * it.
 */
package com.miririx.contributor.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import app.core.StringResources2
import com.miririx.ui.views.BaseStatePreference

class ContributorVideosPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseStatePreference<Int>(context, attrs, defStyleAttr) {

    /**
     * Count from the latest showContent call; 0 until then.
     */
    private var count: Int = 0

    override fun showLoading() {
        super.showLoading()

        // The preview is hidden until a count is available.
        setPreviewVisibility(false)
        setSummary(context.getString(StringResources2.more_portfolio_videos_load_failed))
    }

    override fun showRetryButton() {
        super.showRetryButton()

        setPreviewVisibility(false)
        setSummary(context.getString(StringResources2.more_portfolio_loading_videos))
    }

    override fun showContent(data: Int) {
        super.showContent(data)

        count = data
        setPreviewVisibility(count > 0)

        val type = context.resources.getString(StringResources2.common_type_footage)
        // The whole summary is lowercased and the same word is used for every count; for example,
        // 3 gives "3 " followed by the lowercased type string.
        val summary = "$count $type".lowercase()

        setSummary(summary)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        // Reads the value stored by onSaveInstanceState under the same key.
        count = (state as Bundle).getInt("video_count")
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = super.onSaveInstanceState() as Bundle?
        bundle!!.putInt("video_count", count)
        return bundle
    }

    companion object {
        const val MAX_PREVIEW_COUNT = 8
    }
}
