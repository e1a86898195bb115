/*
 * Converts contributors between the API model and the UI model in both directions, copying only
 * the id and the display name, and a null input gives null. The list overload uses the class token
 * passed in to choose which single-item conversion to run, so callers must pass the element type
 * of the list.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.Contributor

/**
 * Maps [com.miririx.api.publicv2.models.Contributor] into [Contributor] and vice versa.
 */
object ContributorMapper {

    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.Contributor?): Contributor? {
        source ?: return null
        return Contributor(source.id, source.displayName)
    }

    @JvmStatic
    fun from(source: Contributor?): com.miririx.api.publicv2.models.Contributor? {
        source ?: return null
        return com.miririx.api.publicv2.models.Contributor(source.id, source.displayName)
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?,
        inClass: Class<SourceType>): List<DestinationType>? {
        source ?: return null

        val list = mutableListOf<DestinationType>()
        for (item in source) {
            // The class token chooses the branch, not the runtime type of each item. With any
            // other token every item converts to null, so the result is an empty list rather than
            // null.
            val converted = when {
                inClass == Contributor::class.java -> from(item as Contributor)
                inClass == com.miririx.api.publicv2.models.Contributor::class.java -> from(
                    item as com.miririx.api.publicv2.models.Contributor)
                else -> null
            }

            if (converted != null) {
                @Suppress("UNCHECKED_CAST")
                list.add(converted as DestinationType)
            }
        }

        return list
    }
}
