/*
 * Converts image search filter options between the API model and the UI model in both directions,
 * plus a list form that picks the direction from a class argument. Category names go through
 * Category.fromName to switch between US names and the app's supported locale. Each enum-like
 * field goes through its own enum mapper. Plain values such as contributor, keywords, flags and
 * people number are copied as they are. Reading API options always sets measurement to PIXELS. The
 * reverse direction carries only the pixel sizes back.
 */
package com.miririx.ui.models.mappers.studio

import app.core.AppContextHolder
import app.core.ContextLocale
import com.miririx.api.studio.enums.FilterImageTypeEnum
import com.miririx.ui.enums.MeasurementEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.ImageFilterOptions
import java.util.Locale
import com.miririx.api.studio.models.ImageFilterOptions as ApiImageFilterOptions

object ImageFilterOptionsMapper {
    @JvmStatic
    fun from(source: ApiImageFilterOptions?): ImageFilterOptions? {
        // A null API object gives null, not an empty options object, so callers must handle a
        // missing filter.
        source ?: return null

        // Category names from the API are read as US-locale names and turned into the app's
        // supported locale; names that Category.fromName cannot resolve are dropped, so the list
        // can shrink. The lookup passes MediaTypeEnum.IMAGE, as the reverse direction does.
        val categories =
            source.categories?.mapNotNull { categoryName ->
                Category.fromName(
                    MediaTypeEnum.IMAGE,
                    categoryName,
                    Locale.US,
                    ContextLocale.getSupportedAppLocale(AppContextHolder.getContext())
                )
            }

        // Both directions call FilterColorEnumMapper.from, and overload resolution by argument
        // type picks the direction.
        val color =
            FilterColorEnumMapper.from(source.color)

        // The class passed is that of the value being converted: the API enum here, the UI enum in
        // the reverse method.
        val imageType =
            FilterImageTypeEnumMapper.from(
                source.imageType,
                FilterImageTypeEnum::class.java
            )

        val licenseType =
            FilterLicenseTypeEnumMapper.from(source.licenseType)

        // minHeight and minWidth are filled from the same pixel fields as minHeightPx and
        // minWidthPx, so with measurement PIXELS a source of 800 gives 800 in both fields.
        val minHeight =
            source.minHeightPx

        val minWidth =
            source.minWidthPx

        val orientation =
            FilterOrientationEnumMapper.from(source.orientation)

        val peopleAge =
            AgeEnumMapper.from(source.peopleAge)

        val peopleEthnicity =
            EthnicityEnumMapper.from(source.peopleEthnicity)

        val peopleGender =
            FilterGenderEnumMapper.from(source.peopleGender)

        val sortBy =
            FilterSortByEnumMapper.from(source.sortBy)

        // Named arguments keep the order of fields here independent of the constructor's parameter
        // order.
        val options = ImageFilterOptions(
            categories = categories,
            color = color,
            contributor = source.contributor,
            contributorCountries = source.contributorCountries,
            excludeKeywords = source.excludeKeywords,
            imageType = imageType,
            isModelReleased = source.isModelReleased,
            isSafeSearch = source.isSafeSearch,
            licenseType = licenseType,
            measurement = MeasurementEnum.PIXELS,
            minHeight = minHeight,
            minWidth = minWidth,
            minHeightPx = source.minHeightPx,
            minWidthPx = source.minWidthPx,
            model = source.model,
            orientation = orientation,
            peopleAge = peopleAge,
            peopleEthnicity = peopleEthnicity,
            peopleGender = peopleGender,
            peopleNumber = source.peopleNumber,
            sortBy = sortBy
        )

        return options
    }

    @JvmStatic
    fun from(source: ImageFilterOptions?): ApiImageFilterOptions? {
        // Null UI options give null API options.
        source ?: return null

        // Each name is resolved from the app locale back to its US name, and only the resolved
        // category's name is kept. For example, three selected categories with one unknown in the
        // current locale give a list of two names. A null list stays null, while an empty list
        // stays empty.
        val categories =
            source.categories?.mapNotNull { category ->
                val c = Category.fromName(
                    MediaTypeEnum.IMAGE,
                    category.name,
                    ContextLocale.getSupportedAppLocale(AppContextHolder.getContext()),
                    Locale.US
                )
                // A category that cannot be resolved yields null here, and mapNotNull drops it
                // instead of sending an untranslated name.
                c?.name
            }

        val color =
            FilterColorEnumMapper.from(source.color)

        val contributor =
            source.contributor

        val contributorCountries =
            source.contributorCountries

        val excludeKeywords =
            source.excludeKeywords

        val imageType =
            FilterImageTypeEnumMapper.from(
                source.imageType,
                com.miririx.ui.enums.FilterImageTypeEnum::class.java
            )

        val isModelReleased =
            source.isModelReleased

        val isSafeSearch =
            source.isSafeSearch

        val licenseType =
            FilterLicenseTypeEnumMapper.from(source.licenseType)


        // Only the pixel fields are sent. The UI-only minHeight, minWidth and measurement are not
        // part of the API object and are not read.
        val minHeightPx =
            source.minHeightPx

        val minWidthPx =
            source.minWidthPx

        val model =
            source.model

        val orientation =
            FilterOrientationEnumMapper.from(source.orientation)

        val peopleAge =
            AgeEnumMapper.from(source.peopleAge)

        val peopleEthnicity =
            EthnicityEnumMapper.from(source.peopleEthnicity)

        val peopleGender =
            FilterGenderEnumMapper.from(source.peopleGender)

        val peopleNumber =
            source.peopleNumber

        val sortBy =
            FilterSortByEnumMapper.from(source.sortBy)

        val options = ApiImageFilterOptions(
            categories = categories,
            color = color,
            contributor = contributor,
            contributorCountries = contributorCountries,
            excludeKeywords = excludeKeywords,
            imageType = imageType,
            isModelReleased = isModelReleased,
            isSafeSearch = isSafeSearch,
            licenseType = licenseType,
            minHeightPx = minHeightPx,
            minWidthPx = minWidthPx,
            model = model,
            orientation = orientation,
            peopleAge = peopleAge,
            peopleEthnicity = peopleEthnicity,
            peopleGender = peopleGender,
            peopleNumber = peopleNumber,
            sortBy = sortBy
        )

        return options
    }

    // Maps each element by the direction given in inClass; elements that map to null are skipped.
    @JvmStatic
    fun <SourceType : Any, DestinationType : Any> from(
        source: List<SourceType?>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        // A null list gives null, while a non-null list always gives a list, possibly empty.
        source ?: return null

        return source.mapNotNull {
            // The when compares Class objects by equality. Any other class falls to else, so every
            // element is dropped. For example, three elements with an unrelated class give an
            // empty list, not null.
            when (inClass) {
                // The cast to DestinationType is unchecked. The caller's DestinationType must be
                // the counterpart of inClass, or a mismatch only shows up where the elements are
                // used.
                ImageFilterOptions::class.java -> (from(it as ImageFilterOptions?) as DestinationType?)
                ApiImageFilterOptions::class.java -> (from(it as ApiImageFilterOptions?) as DestinationType?)
                else -> null
            }
        }
    }
}
