/*
 * Converts image pagination between the API and UI models by renaming fields, pageNumber to page
 * and pageSize to perPage, and copying both totals unchanged. For example, pageNumber 2 with
 * pageSize 50 becomes page 2 with perPage 50. A null input gives null. The list overload picks the
 * direction from its class argument.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.ImagePagination
import com.miririx.api.studio.models.ImagePagination as ApiImagePagination

object ImagePaginationMapper {
    @JvmStatic
    fun from(source: ApiImagePagination?): ImagePagination? {
        source ?: return null

        return ImagePagination(
            page = source.pageNumber,
            perPage = source.pageSize,
            totalPages = source.totalPages,
            totalRecords = source.totalRecords,
        )
    }

    @JvmStatic
    fun from(source: ImagePagination?): ApiImagePagination? {
        source ?: return null

        return ApiImagePagination(
            pageNumber = source.page,
            pageSize = source.perPage,
            totalPages = source.totalPages,
            totalRecords = source.totalRecords,
        )
    }

    // Maps each element by the direction given in inClass; elements that map to null are skipped.
    @JvmStatic
    fun <SourceType : Any, DestinationType : Any> from(
        source: List<SourceType?>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        // A null list gives null. An unrelated class gives an empty list, because every element
        // maps to null.
        source ?: return null

        return source.mapNotNull {
            when (inClass) {
                ImagePagination::class.java -> (from(it as ImagePagination?) as DestinationType?)
                ApiImagePagination::class.java -> (from(it as ApiImagePagination?) as DestinationType?)
                else -> null
            }
        }
    }
}
