/*
 * Converts filter colors in both directions between the UI FilterColorEnum and the API
 * com.miririx.api.studio.enums.FilterColorEnum, pairing each constant with the one of the same
 * name. Neither when expression has an else fallback; each lists every constant and relies on the
 * compiler's exhaustiveness check. A null argument returns null before any matching starts.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.FilterColorEnum

@Instrumented
object FilterColorEnumMapper {
    @JvmStatic
    fun from(source: FilterColorEnum?): com.miririx.api.studio.enums.FilterColorEnum? {
        // The elvis with return exits early on null and leaves a non-null subject. Because this
        // when is an expression over an enum with no else, it must cover every constant, so adding
        // a color to the UI enum breaks compilation until a case is added here.
        return when (source ?: return null) {
            FilterColorEnum.BW -> com.miririx.api.studio.enums.FilterColorEnum.BW
            FilterColorEnum.RED -> com.miririx.api.studio.enums.FilterColorEnum.RED
            FilterColorEnum.ORANGE -> com.miririx.api.studio.enums.FilterColorEnum.ORANGE
            FilterColorEnum.AMBER -> com.miririx.api.studio.enums.FilterColorEnum.AMBER
            FilterColorEnum.YELLOW -> com.miririx.api.studio.enums.FilterColorEnum.YELLOW
            FilterColorEnum.LIME -> com.miririx.api.studio.enums.FilterColorEnum.LIME
            FilterColorEnum.GREEN -> com.miririx.api.studio.enums.FilterColorEnum.GREEN
            FilterColorEnum.TEAL -> com.miririx.api.studio.enums.FilterColorEnum.TEAL
            FilterColorEnum.TURQUOISE -> com.miririx.api.studio.enums.FilterColorEnum.TURQUOISE
            FilterColorEnum.AQUA -> com.miririx.api.studio.enums.FilterColorEnum.AQUA
            FilterColorEnum.AZURE -> com.miririx.api.studio.enums.FilterColorEnum.AZURE
            FilterColorEnum.BLUE -> com.miririx.api.studio.enums.FilterColorEnum.BLUE
            FilterColorEnum.PURPLE -> com.miririx.api.studio.enums.FilterColorEnum.PURPLE
            FilterColorEnum.ORCHID -> com.miririx.api.studio.enums.FilterColorEnum.ORCHID
            FilterColorEnum.MAGENTA -> com.miririx.api.studio.enums.FilterColorEnum.MAGENTA
        }
    }

    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.FilterColorEnum?): FilterColorEnum? {
        // The same exhaustiveness rule applies to the API enum: a new API color needs a new case
        // here before this compiles, so only a null argument returns null.
        return when (source ?: return null) {
            com.miririx.api.studio.enums.FilterColorEnum.BW -> FilterColorEnum.BW
            com.miririx.api.studio.enums.FilterColorEnum.RED -> FilterColorEnum.RED
            com.miririx.api.studio.enums.FilterColorEnum.ORANGE -> FilterColorEnum.ORANGE
            com.miririx.api.studio.enums.FilterColorEnum.AMBER -> FilterColorEnum.AMBER
            com.miririx.api.studio.enums.FilterColorEnum.YELLOW -> FilterColorEnum.YELLOW
            com.miririx.api.studio.enums.FilterColorEnum.LIME -> FilterColorEnum.LIME
            com.miririx.api.studio.enums.FilterColorEnum.GREEN -> FilterColorEnum.GREEN
            com.miririx.api.studio.enums.FilterColorEnum.TEAL -> FilterColorEnum.TEAL
            com.miririx.api.studio.enums.FilterColorEnum.TURQUOISE -> FilterColorEnum.TURQUOISE
            com.miririx.api.studio.enums.FilterColorEnum.AQUA -> FilterColorEnum.AQUA
            com.miririx.api.studio.enums.FilterColorEnum.AZURE -> FilterColorEnum.AZURE
            com.miririx.api.studio.enums.FilterColorEnum.BLUE -> FilterColorEnum.BLUE
            com.miririx.api.studio.enums.FilterColorEnum.PURPLE -> FilterColorEnum.PURPLE
            com.miririx.api.studio.enums.FilterColorEnum.ORCHID -> FilterColorEnum.ORCHID
            com.miririx.api.studio.enums.FilterColorEnum.MAGENTA -> FilterColorEnum.MAGENTA
        }
    }
}
