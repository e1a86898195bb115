/*
 * Reports one media item's outcome from an update of many items, with its new description and its
 * new keyword and category counts.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MediaMultiUpdateInfo(
    val mediaId: String,
    val code: String,
    val message: String?,
    var newDescription: String,
    var newKeywordsCount: Int,
    var newCategoriesCount: Int,
) {

    /**
     * The comparison is case-sensitive, so any code other than exactly SUCCESS_CODE counts as
     * failure.
     */
    val isSuccess: Boolean
        get() = code == SUCCESS_CODE


    companion object {
        const val SUCCESS_CODE = "success"
    }
}
