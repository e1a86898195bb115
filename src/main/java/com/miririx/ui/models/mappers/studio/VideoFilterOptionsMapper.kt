/*
 * Converts video filter options between the API studio model and the UI model in both directions,
 * copying fields one by one. Category names pass through Category.fromName with the US locale on
 * the API side and the app's supported locale on the UI side, and enum filters go through their
 * own mappers.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.Range
import com.miririx.ui.models.VideoFilterOptions
import app.core.AppContextProvider
import app.core.ContextLocale
import java.util.Locale

@Instrumented
object VideoFilterOptionsMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.VideoFilterOptions?): VideoFilterOptions? {
        // A null source yields null instead of an options object with empty fields.
        source ?: return null

        return VideoFilterOptions(
            categories = source.categories?.mapNotNull {
                Category.fromName(
                    mediaType = MediaTypeEnum.VIDEO,
                    categoryName = it,
                    toLocale = ContextLocale.getSupportedAppLocale(AppContextProvider.getContext()),
                    fromLocale = Locale.US )
            },
            contributor = source.contributor,
            contributorName = source.contributorName,
            duration = Range.fromAndroidRange(source.duration),
            excludeKeywords = source.excludeKeywords,
            fps = FilterFpsEnumMapper.from(source.fps),
            isModelReleased = source.isModelReleased,
            licenseType = FilterLicenseTypeEnumMapper.from(source.licenseType),
            mediaTypeEnum = null,
            resolution = FilterResolutionEnumMapper.from(source.resolution),
            sortBy = FilterSortByEnumMapper.from(source.sortBy)
        )
    }

    @JvmStatic
    fun from(source: VideoFilterOptions?): com.miririx.api.studio.models.VideoFilterOptions? {
        source ?: return null

        return com.miririx.api.studio.models.VideoFilterOptions(
            categories = source.categories?.mapNotNull {
                // The locales are swapped relative to the other direction, so a category shown in
                // the app's locale goes back to its US-locale name; categories that do not resolve
                // are dropped.
                Category.fromName(
                    mediaType = MediaTypeEnum.VIDEO,
                    categoryName = it.name,
                    toLocale = Locale.US,
                    fromLocale = ContextLocale.getSupportedAppLocale(AppContextProvider.getContext()))?.name
            },
            contributor = source.contributor,
            contributorName = source.contributorName,
            duration = source.duration?.toAndroidRange(),
            excludeKeywords = source.excludeKeywords,
            fps = FilterFpsEnumMapper.from(source.fps),
            isModelReleased = source.isModelReleased,
            licenseType = FilterLicenseTypeEnumMapper.from(source.licenseType),
            resolution = FilterResolutionEnumMapper.from(source.resolution),
            sortBy = FilterSortByEnumMapper.from(source.sortBy)
        )
    }

    @JvmStatic
    fun <SourceType: Any, DestinationType: Any> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        source ?: return null

        val outArray: ArrayList<DestinationType> = ArrayList()

        for (obj in source) {
            // An inClass matching neither model class yields null for each element, and each null
            // is skipped, so the result is an empty list.
            val outObj = when(inClass) {
                VideoFilterOptions::class.java -> this.from(obj as VideoFilterOptions)
                com.miririx.api.studio.models.VideoFilterOptions::class.java -> this.from(obj as com.miririx.api.studio.models.VideoFilterOptions)
                else -> null
            }
            if (outObj != null)
                outArray.add(outObj as DestinationType)
        }
        return outArray
    }
}
