/*
 * Copies every field of an API search trend into the UI trending-search model under the same name,
 * with no conversion and no defaults.
 */
package com.miririx.contributor.models.mappers

import com.miririx.api.contributor.models.response.SearchTrend
import com.miririx.contributor.models.TrendingSearch

fun SearchTrend.toUiModel(): TrendingSearch {
    return TrendingSearch(
        businessUnit = this@toUiModel.businessUnit,
        entityValue = this@toUiModel.entityValue,
        isTrendingUp = this@toUiModel.isTrendingUp,
        isSafe = this@toUiModel.isSafe,
        isModerated = this@toUiModel.isModerated,
        volumeVsUsual = this@toUiModel.volumeVsUsual,
        differenceSinceLastPeriod = this@toUiModel.differenceSinceLastPeriod,
        totalSearchResults = this@toUiModel.totalSearchResults,
        regionLevel = this@toUiModel.regionLevel,
        countryCode = this@toUiModel.countryCode,
    )
}
