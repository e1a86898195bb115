/*
 * Groups three RecentItems lists: collections, views and licenses for images.
 */
package com.miririx.ui.models

import common.RecentItems

data class RecentImageActivityResults(
    val recentCollections: RecentItems,
    val recentViews: RecentItems,
    val recentLicenses: RecentItems
)
