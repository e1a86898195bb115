/*
 * Converts media status between its API and UI enums, constant by constant. The API REVIEWED
 * status has no UI counterpart and becomes null. So a REVIEWED status that goes to the UI and back
 * returns as null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.MediaStatusEnum

object MediaStatusEnumMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.MediaStatusEnum?): MediaStatusEnum? {
        // This when lists every API constant with no else branch. A new API status therefore fails
        // to compile until it is mapped here.
        return when (source) {
            com.miririx.api.studio.enums.MediaStatusEnum.APPROVED -> MediaStatusEnum.APPROVED
            com.miririx.api.studio.enums.MediaStatusEnum.REJECTED -> MediaStatusEnum.REJECTED
            com.miririx.api.studio.enums.MediaStatusEnum.PENDING -> MediaStatusEnum.PENDING
            com.miririx.api.studio.enums.MediaStatusEnum.REVIEWED -> null
            null -> null
        }
    }

    @JvmStatic
    fun from(source: MediaStatusEnum?): com.miririx.api.studio.enums.MediaStatusEnum? {
        // The else branch sends any UI status other than these three, and null, to null. A new UI
        // constant would therefore compile and map to null without any warning.
        return when (source) {
            MediaStatusEnum.APPROVED -> com.miririx.api.studio.enums.MediaStatusEnum.APPROVED
            MediaStatusEnum.REJECTED -> com.miririx.api.studio.enums.MediaStatusEnum.REJECTED
            MediaStatusEnum.PENDING -> com.miririx.api.studio.enums.MediaStatusEnum.PENDING
            else -> null
        }
    }
}
