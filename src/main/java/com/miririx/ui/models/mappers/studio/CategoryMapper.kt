/*
 * Maps categories between the API and UI models, and can also build a UI category from a bare name
 * plus a media type. It inherits from the common CategoryMapper. Only id and name cross between
 * the two models.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category
import app.core.safeLet

@Instrumented
object CategoryMapper : com.miririx.ui.models.mappers.common.CategoryMapper() {

    // Builds a category only when both the name and the media type are present
    @JvmStatic
    fun from(source: String?, mediaType: MediaTypeEnum?): Category? =
            safeLet(source, mediaType) { category, type ->
                Category.fromName(type, category)
            } as Category?

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.Category?): Category? {
        // A null source gives null, and only id and name are copied.
        if (source == null) return null
        return Category(
                source.id,
                source.name
        )
    }

    @JvmStatic
    fun from(source: Category?): com.miririx.api.studio.models.Category? {
        if (source == null) return null
        return com.miririx.api.studio.models.Category(
                source.id,
                source.name
        )
    }

    /**
     * All String elements share the one mediaType argument, which defaults to null. A String list
     * therefore needs a media type to produce categories.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>, mediaType: MediaTypeEnum? = null): List<DestinationType>? {
        if (source == null) return null
        return source.map { item ->
            when (inClass) {
                String::class.java -> from(item as String, mediaType)
                Category::class.java -> from(item as Category)
                com.miririx.api.studio.models.Category::class.java -> from(item as com.miririx.api.studio.models.Category)
                else -> null
            } as DestinationType?
        }.mapNotNull { it }.toList()
    }
}
