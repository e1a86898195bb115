/*
 * Converts notification videos between the API and UI models, in both directions. Shared media
 * fields are copied into a new target through NotificationMediaMapper, then the single thumb is
 * mapped through ImageSizeMapper. The list helper follows the same class-token pattern as the
 * image mapper.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.NotificationVideo

object NotificationVideoMapper {

    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.NotificationVideo?): NotificationVideo? {
        if (source == null) return null
        // The source is non-null here, so item is the new video and thumb is always set.
        val item = NotificationMediaMapper.from(source, NotificationVideo())
        item?.thumb = ImageSizeMapper.from(source.thumb)
        return item
    }

    @JvmStatic
    fun from(source: NotificationVideo?): com.miririx.api.publicv2.models.NotificationVideo? {
        if (source == null) return null
        val item = NotificationMediaMapper.from(source, com.miririx.api.publicv2.models.NotificationVideo())
        item?.thumb = ImageSizeMapper.from(source.thumb)
        return item
    }

    // Picks the mapping direction from the element class; elements of other classes are skipped
    @JvmStatic
    fun <T, U> from(source: List<T>?, inClass: Class<T>): List<U>? {
        // For example, a UI-class list of video, null and video yields two API videos, because the
        // null maps to null and is dropped.
        if (source == null) return null
        val list = ArrayList<U>()
        source.forEach {
            val item = when (inClass) {
                NotificationVideo::class.java -> from(it as NotificationVideo?)
                com.miririx.api.publicv2.models.NotificationVideo::class.java -> from(it as com.miririx.api.publicv2.models.NotificationVideo?)
                else -> null
            }
            item?.let { list.add(item as U) }
        }
        return list
    }
}
