/*
 * Translates gender filter values between the UI enum and the studio API enum and back, one
 * constant to the same-named constant; a null input gives null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.FilterGenderEnum

object FilterGenderEnumMapper {

    /**
     * Kotlin callers passing a bare null literal must cast it, because both overloads accept a
     * nullable argument.
     */
    @JvmStatic
    fun from(source: com.miririx.ui.enums.FilterGenderEnum?): FilterGenderEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                com.miririx.ui.enums.FilterGenderEnum.MALE -> FilterGenderEnum.MALE
                com.miririx.ui.enums.FilterGenderEnum.FEMALE -> FilterGenderEnum.FEMALE
                com.miririx.ui.enums.FilterGenderEnum.BOTH -> FilterGenderEnum.BOTH
            }
        }
    }

    @JvmStatic
    fun from(source: FilterGenderEnum?): com.miririx.ui.enums.FilterGenderEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                FilterGenderEnum.MALE -> com.miririx.ui.enums.FilterGenderEnum.MALE
                FilterGenderEnum.FEMALE -> com.miririx.ui.enums.FilterGenderEnum.FEMALE
                FilterGenderEnum.BOTH -> com.miririx.ui.enums.FilterGenderEnum.BOTH
            }
        }
    }
}
