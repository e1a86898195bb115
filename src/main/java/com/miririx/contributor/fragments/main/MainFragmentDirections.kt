/*
 * Opens media details at fromIndex within mediaIdList, always with earnings shown.
 */
package com.miririx.contributor.fragments.main

import app.core.NavAction
import app.core.NavDirections

object MainFragmentDirections {
    fun actionToItemDetails(fromIndex: Int, mediaIdList: Array<String>): NavAction =
        NavDirections.toMediaDetails(fromIndex, mediaIdList, showEarnings = true)
}
