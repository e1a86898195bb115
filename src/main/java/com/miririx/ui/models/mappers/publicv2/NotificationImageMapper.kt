/*
 * Converts notification images between the API and UI models, in both directions. Each direction
 * first copies the shared media fields into a new target object through NotificationMediaMapper's
 * generic overload. It then copies the five size variants through ImageSizeMapper. The list helper
 * picks the direction from a class token.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.NotificationImage

object NotificationImageMapper {

    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.NotificationImage?): NotificationImage? {
        // Null in gives null out. Past this check the generic call returns the destination, so the
        // safe calls below always run.
        if (source == null) return null
        val item = NotificationMediaMapper.from(source, NotificationImage())
        item?.preview = ImageSizeMapper.from(source.preview)
        item?.smallThumb = ImageSizeMapper.from(source.smallThumb)
        item?.largeThumb = ImageSizeMapper.from(source.largeThumb)
        item?.small = ImageSizeMapper.from(source.small)
        item?.medium = ImageSizeMapper.from(source.medium)
        return item
    }

    @JvmStatic
    fun from(source: NotificationImage?): com.miririx.api.publicv2.models.NotificationImage? {
        // Mirrors the method above with the types swapped, so a field added to one direction needs
        // adding here too.
        if (source == null) return null
        val item = NotificationMediaMapper.from(source, com.miririx.api.publicv2.models.NotificationImage())
        item?.preview = ImageSizeMapper.from(source.preview)
        item?.smallThumb = ImageSizeMapper.from(source.smallThumb)
        item?.largeThumb = ImageSizeMapper.from(source.largeThumb)
        item?.small = ImageSizeMapper.from(source.small)
        item?.medium = ImageSizeMapper.from(source.medium)
        return item
    }

    // Picks the mapping direction from the element class; elements of other classes are skipped
    @JvmStatic
    fun <T, U> from(source: List<T>?, inClass: Class<T>): List<U>? {
        // A null list gives null, and an empty list gives an empty list.
        if (source == null) return null
        val list = ArrayList<U>()
        source.forEach {
            val item = when (inClass) {
                // The cast is to a nullable type, so a null element maps to null and is skipped
                // rather than throwing.
                NotificationImage::class.java -> from(it as NotificationImage?)
                com.miririx.api.publicv2.models.NotificationImage::class.java -> from(it as com.miririx.api.publicv2.models.NotificationImage?)
                else -> null
            }
            // U is not checked at runtime, so the caller must choose U to match the output of the
            // branch taken.
            item?.let { list.add(item as U) }
        }
        return list
    }
}
