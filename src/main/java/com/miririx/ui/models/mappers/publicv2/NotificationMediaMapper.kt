/*
 * Converts notification media between the API and UI models. Two generic overloads copy the common
 * fields (id, type, added date, rejection reasons) into a destination the caller creates; the
 * image and video mappers call these and then set their own fields. Two dispatching overloads
 * choose the image or video mapper from the media's type. They return null for a null source or
 * any other type. A list helper chooses the direction from a class token.
 */
package com.miririx.ui.models.mappers.publicv2

import app.core.MediaType
import com.miririx.api.publicv2.models.RejectReason
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media
import com.miririx.ui.models.MediaRejectionReason
import com.miririx.ui.models.NotificationImage
import com.miririx.ui.models.NotificationMedia
import com.miririx.ui.models.NotificationVideo

object NotificationMediaMapper {
    @JvmStatic
    fun <T : com.miririx.api.publicv2.interfaces.NotificationMedia, U: NotificationMedia> from(source: T?, destination: U): U? {
        if (source == null) return null
        destination.id = source.id
        destination.type = MediaTypeEnumMapper.from(source.type)
        destination.addedDate = source.addedDate
        // The reject reasons are mapped as a list whose direction is chosen by the RejectReason
        // class token.
        destination.rejectionReasons = MediaRejectionReasonMapper.from<RejectReason, MediaRejectionReason>(source.rejectReasons, RejectReason::class.java)
        return destination
    }

    @JvmStatic
    fun <T : NotificationMedia, U : com.miririx.api.publicv2.interfaces.NotificationMedia> from(source: T?, destination: U): U? {
        if (source == null) return null
        destination.id = source.id
        destination.type = MediaTypeEnumMapper.from(source.type)
        destination.addedDate = source.addedDate
        // The field names differ between the models: rejectionReasons on the UI side and
        // rejectReasons on the API side.
        destination.rejectReasons = MediaRejectionReasonMapper.from<MediaRejectionReason, RejectReason>(source.rejectionReasons, MediaRejectionReason::class.java)
        return destination
    }

    @JvmStatic
    fun from(source: com.miririx.api.publicv2.interfaces.NotificationMedia?): NotificationMedia? {
        // The cast trusts the type field: an object typed IMAGE that is not an API
        // NotificationImage throws ClassCastException.
        return when(source?.type) {
            MediaType.IMAGE -> {
                NotificationImageMapper.from(source as com.miririx.api.publicv2.models.NotificationImage)
            }
            MediaType.VIDEO -> {
                NotificationVideoMapper.from(source as com.miririx.api.publicv2.models.NotificationVideo)
            }
            else -> {
                null
            }
        }
    }

    @JvmStatic
    fun from(source: Media?): com.miririx.api.publicv2.interfaces.NotificationMedia? {
        return when(source?.type) {
            MediaTypeEnum.IMAGE -> {
                NotificationImageMapper.from(source as NotificationImage)
            }
            MediaTypeEnum.VIDEO -> {
                NotificationVideoMapper.from(source as NotificationVideo)
            }
            else -> {
                null
            }
        }
    }

    // Picks the mapping direction from the element class; elements of other classes are skipped
    @JvmStatic
    fun <T, U> from(source: List<T>?,
                    inClass: Class<T>
    ): List<U>? {
        // A null list gives null and an empty list gives an empty list.
        if (source == null) return null
        val list = ArrayList<U>()
        source.forEach {
            val item = when (inClass) {
                // This cast is to a non-null type, so a null element throws instead of being
                // skipped, unlike the image and video list helpers.
                com.miririx.api.publicv2.interfaces.NotificationMedia::class.java -> from(it as com.miririx.api.publicv2.interfaces.NotificationMedia)
                NotificationMedia::class.java -> from(it as NotificationMedia)
                else -> null
            }
            item?.let { list.add(item as U) }
        }
        return list
    }
}
