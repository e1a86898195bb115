/*
 * Translates age bands one to one between the UI age enum and the API age enum, in either
 * direction.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.ui.enums.AgeEnum
import app.core.ApiAge as UploadAge

object AgeEnumMapper {

    /**
     * The else branch covers null and any constant not listed, and both give null. A value added
     * to one enum therefore maps to null until a branch is added here.
     */
    fun from(source: AgeEnum?): UploadAge? {
        return when (source) {
            AgeEnum.CHILDREN -> UploadAge.CHILDREN
            AgeEnum.FIFTIES -> UploadAge.FIFTIES
            AgeEnum.FORTIES -> UploadAge.FORTIES
            AgeEnum.INFANTS -> UploadAge.INFANTS
            AgeEnum.OLDER -> UploadAge.OLDER
            AgeEnum.SIXTIES -> UploadAge.SIXTIES
            AgeEnum.TEENAGERS -> UploadAge.TEENAGERS
            AgeEnum.THIRTIES -> UploadAge.THIRTIES
            AgeEnum.TWENTIES -> UploadAge.TWENTIES
            else -> null
        }
    }

    /**
     * This is the same table in reverse, and a null or unlisted value returns null.
     */
    fun from(source: UploadAge?): AgeEnum? {
        return when (source) {
            UploadAge.CHILDREN -> AgeEnum.CHILDREN
            UploadAge.FIFTIES -> AgeEnum.FIFTIES
            UploadAge.FORTIES -> AgeEnum.FORTIES
            UploadAge.INFANTS -> AgeEnum.INFANTS
            UploadAge.OLDER -> AgeEnum.OLDER
            UploadAge.SIXTIES -> AgeEnum.SIXTIES
            UploadAge.TEENAGERS -> AgeEnum.TEENAGERS
            UploadAge.THIRTIES -> AgeEnum.THIRTIES
            UploadAge.TWENTIES -> AgeEnum.TWENTIES
            else -> null
        }
    }
}
