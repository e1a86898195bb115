/*
 * Each tab's id equals its ordinal, 0 to 3. titleRes names the tab, and every tab shares the
 * default countTitleRes unless it passes its own.
 */
package com.miririx.contributor.adapters.upload_manage

import com.miririx.contributor.R

/** The upload manager's tabs, in pager order: to submit, pending review, reviewed, rejected. */
enum class UploadManageScreen(val id: Int, val titleRes: Int, val countTitleRes: Int = R.string.uploads_tab_count) {
    Pending(0, R.string.uploads_pending_submission_list_title),
    Review(1, R.string.uploads_pending_review_list_title),
    Approved(2, R.string.uploads_recently_reviewed_list_title),
    Rejected(3, R.string.rejected_status)
}
