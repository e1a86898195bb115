/*
 * Turns category ids, or an id/name pair, into UI Category objects by searching the list that
 * CategoryLoader returns for the given media type. The instance method forwards to the companion,
 * and the overloads without a Context use the application instance, so each call loads the list
 * again. Results are new Category objects built from the matched entry's id and name.
 */
package com.miririx.ui.models.mappers.common

import android.content.Context
import app.core.CategoryLoader
import com.miririx.common.CommonShutterstockApplication
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.mappers.publicv2.MediaTypeEnumMapper

@Instrumented
open class CategoryMapper {

    internal fun from(id: String?, name: String?, mediaTypeEnum: MediaTypeEnum): Category? {
        return Companion.from(id, name, mediaTypeEnum)
    }

    companion object {
        @JvmStatic
        fun from(categoryIds: List<String>?, mediaTypeEnum: MediaTypeEnum): List<Category>? {
            return from(CommonShutterstockApplication.getInstance(), categoryIds, mediaTypeEnum)
        }

        // Returns null as soon as one of the ids has no matching category
        @JvmStatic
        fun from(context: Context, categoryIds: List<String>?, mediaTypeEnum: MediaTypeEnum): List<Category>? {
            // A null list gives null, while an empty list gives an empty list.
            categoryIds ?: return null
            val newCategoryIds = mutableListOf<Category>()
            // The list is loaded once before the loop, so every id is matched against the same
            // list.
            val allCategories = CategoryLoader
                .loadCategories(context, mediaTypeEnum)
            for (id in categoryIds) {
                // Output keeps input order and duplicates: ids ["b","a","b"] give three categories
                // in that order.
                val cat = allCategories.firstOrNull { it.id == id } ?: return null
                newCategoryIds.add(Category(cat.id, cat.name))
            }
            return newCategoryIds
        }

        @JvmStatic
        fun from(id: String?, name: String?, mediaTypeEnum: MediaTypeEnum) : Category? {
            val allCategories = CategoryLoader.loadCategories(CommonShutterstockApplication.getInstance(), mediaTypeEnum)
            // A match on either id or name is enough, so the first entry in loader order that
            // shares only the name is returned even if its id differs.
            val category = allCategories.firstOrNull { it.id == id || it.name == name } ?: return null
            return Category(category.id, category.name)
        }
    }
}
