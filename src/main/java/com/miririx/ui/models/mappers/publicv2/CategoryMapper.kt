/*
 * Converts categories between the UI model and the common API model by copying id and name. It
 * offers extension functions for single items and lists, plus Java-callable from overloads.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.Category

@Instrumented
object CategoryMapper : com.miririx.ui.models.mappers.common.CategoryMapper() {

    fun com.miririx.api.common.models.Category.toUiModel() =
        Category(id, name)

    fun Category.toApiModel() =
        com.miririx.api.common.models.Category(id, name)

    fun List<com.miririx.api.common.models.Category>.toUiModels() =
        map { it.toUiModel() }

    /**
     * The conversion direction is picked from inClass by exact class equality. An unmatched class
     * turns each element into null, and mapNotNull drops those, so the result is an empty list,
     * while a null source gives null. The unchecked cast means the caller must choose a
     * DestinationType that matches the direction.
     */
    @JvmStatic
    fun <SourceType : Any, DestinationType : Any> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        source?.mapNotNull {
            when {
                // The UI Category is turned into the API Category, and the next case does the
                // reverse.
                inClass == Category::class.java -> from(it as Category)
                inClass == com.miririx.api.common.models.Category::class.java -> from(it as com.miririx.api.common.models.Category)
                else -> null
            } as DestinationType?
        }

    @JvmStatic
    fun from(source: Category?): com.miririx.api.common.models.Category? =
        source?.let {
            com.miririx.api.common.models.Category(id = it.id, name = it.name)
        }

    @JvmStatic
    fun from(source: com.miririx.api.common.models.Category?): Category? =
        source?.let {
            Category(id = it.id, name = it.name)
        }
}
