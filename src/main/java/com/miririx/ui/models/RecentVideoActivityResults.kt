/*
 * Same three RecentItems groups as the image results, for video.
 */
package com.miririx.ui.models

import common.RecentItems

data class RecentVideoActivityResults(
    val recentCollections: RecentItems,
    val recentViews: RecentItems,
    val recentLicenses: RecentItems
)
