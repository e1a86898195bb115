/*
 * Translates age brackets between the UI and API enums, each constant to the one of the same name,
 * with null passing through as null. The two when expressions list every constant plus null and
 * have no else branch. Adding a constant to either enum therefore stops the when that takes that
 * enum as its subject from compiling until a branch is added.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.AgeEnum

@Instrumented
object AgeEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.ui.enums.AgeEnum?): AgeEnum? {
        // UI to API direction. Because the when is used as an expression, it must cover every
        // case.
        return when (source) {
            com.miririx.ui.enums.AgeEnum.INFANTS -> AgeEnum.INFANTS
            com.miririx.ui.enums.AgeEnum.CHILDREN -> AgeEnum.CHILDREN
            com.miririx.ui.enums.AgeEnum.TEENAGERS -> AgeEnum.TEENAGERS
            com.miririx.ui.enums.AgeEnum.TWENTIES -> AgeEnum.TWENTIES
            com.miririx.ui.enums.AgeEnum.THIRTIES -> AgeEnum.THIRTIES
            com.miririx.ui.enums.AgeEnum.FORTIES -> AgeEnum.FORTIES
            com.miririx.ui.enums.AgeEnum.FIFTIES -> AgeEnum.FIFTIES
            com.miririx.ui.enums.AgeEnum.SIXTIES -> AgeEnum.SIXTIES
            com.miririx.ui.enums.AgeEnum.OLDER -> AgeEnum.OLDER
            null -> null
        }
    }

    @JvmStatic
    fun from(source: AgeEnum?): com.miririx.ui.enums.AgeEnum? {
        // API to UI direction, mirroring the branches above one for one.
        return when (source) {
            AgeEnum.INFANTS -> com.miririx.ui.enums.AgeEnum.INFANTS
            AgeEnum.CHILDREN -> com.miririx.ui.enums.AgeEnum.CHILDREN
            AgeEnum.TEENAGERS -> com.miririx.ui.enums.AgeEnum.TEENAGERS
            AgeEnum.TWENTIES -> com.miririx.ui.enums.AgeEnum.TWENTIES
            AgeEnum.THIRTIES -> com.miririx.ui.enums.AgeEnum.THIRTIES
            AgeEnum.FORTIES -> com.miririx.ui.enums.AgeEnum.FORTIES
            AgeEnum.FIFTIES -> com.miririx.ui.enums.AgeEnum.FIFTIES
            AgeEnum.SIXTIES -> com.miririx.ui.enums.AgeEnum.SIXTIES
            AgeEnum.OLDER -> com.miririx.ui.enums.AgeEnum.OLDER
            null -> null
        }
    }
}
