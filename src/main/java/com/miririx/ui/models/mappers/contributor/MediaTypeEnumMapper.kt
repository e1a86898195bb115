/*
 * Translates between the API media type and the UI media enum: PHOTO pairs with IMAGE, VIDEO pairs
 * with VIDEO, and anything else, null included, maps to null.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.MediaType2
import com.miririx.ui.enums.MediaTypeEnum

object MediaTypeEnumMapper {

    fun from (source: MediaType2?): MediaTypeEnum? =
        when (source) {
            MediaType2.PHOTO -> MediaTypeEnum.IMAGE
            MediaType2.VIDEO -> MediaTypeEnum.VIDEO
            else -> null
        }
    /**
     * The !! throws a NullPointerException whenever from yields null, which happens for any value
     * other than IMAGE or VIDEO.
     */
    fun MediaTypeEnum.toApiEnum() = from(this)!!
    fun MediaType2.toUiEnum() = from(this)

    fun from (source: MediaTypeEnum?): MediaType2? =
        when (source) {
            MediaTypeEnum.IMAGE -> MediaType2.PHOTO
            MediaTypeEnum.VIDEO -> MediaType2.VIDEO
            else -> null
        }
}
