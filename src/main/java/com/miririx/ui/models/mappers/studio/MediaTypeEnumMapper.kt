/*
 * Converts media types between the UI and API enums both ways; null or any unlisted constant gives
 * null, and the extension functions either wrap the two from overloads or, for toApiCorrectedEnum,
 * use their own table.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum as ApiMediaTypeEnum

object MediaTypeEnumMapper {
    @JvmStatic
    fun from(source: ApiMediaTypeEnum?): MediaTypeEnum? {
        return when (source) {
            null -> null
            ApiMediaTypeEnum.IMAGE -> MediaTypeEnum.IMAGE
            // PHOTO folds into IMAGE, so an API PHOTO read in and sent back through
            // from(MediaTypeEnum?) leaves as IMAGE, not PHOTO.
            ApiMediaTypeEnum.PHOTO -> MediaTypeEnum.IMAGE
            ApiMediaTypeEnum.VIDEO -> MediaTypeEnum.VIDEO
            // MUSIC and AUDIO both become AUDIO, and going back AUDIO always yields API AUDIO, so
            // MUSIC does not survive a round trip.
            ApiMediaTypeEnum.MUSIC -> MediaTypeEnum.AUDIO
            ApiMediaTypeEnum.AUDIO -> MediaTypeEnum.AUDIO
            else -> null
        }
    }

    @JvmStatic
    fun from(source: MediaTypeEnum?): ApiMediaTypeEnum? {
        return when (source) {
            null -> null
            MediaTypeEnum.IMAGE -> ApiMediaTypeEnum.IMAGE
            MediaTypeEnum.VIDEO -> ApiMediaTypeEnum.VIDEO
            MediaTypeEnum.AUDIO -> ApiMediaTypeEnum.AUDIO
            MediaTypeEnum.PHOTO -> ApiMediaTypeEnum.PHOTO
            else -> null
        }
    }

    // Like from(), but IMAGE is sent to the api as PHOTO.
    fun MediaTypeEnum?.toApiCorrectedEnum(): ApiMediaTypeEnum? {
        return when (this) {
            null -> null
            MediaTypeEnum.IMAGE -> ApiMediaTypeEnum.PHOTO
            MediaTypeEnum.VIDEO -> ApiMediaTypeEnum.VIDEO
            MediaTypeEnum.AUDIO -> ApiMediaTypeEnum.AUDIO
            MediaTypeEnum.PHOTO -> ApiMediaTypeEnum.PHOTO
            else -> null
        }
    }

    /**
     * Delegates to from(MediaTypeEnum?), so UI IMAGE stays API IMAGE here.
     */
    fun MediaTypeEnum?.toApiEnum(): ApiMediaTypeEnum? = from(this)

    fun ApiMediaTypeEnum?.toUiEnum(): MediaTypeEnum? = from(this)
}
