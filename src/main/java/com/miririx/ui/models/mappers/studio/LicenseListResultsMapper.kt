/*
 * Converts paged license list results between the API and UI models in both directions. The
 * license list goes through `LicenseMapper`, and only the total count is carried between the API
 * meta and the UI pagination. A list overload applies either direction to each element, chosen by
 * a class argument.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.LicenseListResults
import com.miririx.ui.models.LicensePagination

@Suppress("UNCHECKED_CAST")
object LicenseListResultsMapper {
    @JvmStatic
    fun from(
        source: com.miririx.api.studio.models.LicenseListResults?
    ): LicenseListResults? {
        source ?: return null

        // Only `meta.totalCount` is read. A null meta still produces a `LicensePagination`, one
        // whose `totalItems` is null, rather than a null pagination.
        return LicenseListResults(
            licenses = LicenseMapper.from(source.licenses, com.miririx.api.studio.models.License::class.java),
            pagination =
            LicensePagination(
                totalItems = source.meta?.totalCount,
            ),
        )
    }

    @JvmStatic
    fun from(
        source: LicenseListResults?
    ): com.miririx.api.studio.models.LicenseListResults? {
        source ?: return null

        // The UI pagination holds only the total, so the other three `LicenseMeta` arguments are
        // passed as null. The total goes in the third position, so this order must match that
        // constructor.
        return com.miririx.api.studio.models.LicenseListResults(
            licenses = LicenseMapper.from(source.licenses, com.miririx.ui.models.License::class.java),
            meta = com.miririx.api.studio.models.LicenseMeta(
                null,
                null,
                source.pagination?.totalItems,
                null,
            )
        )
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>,
    ): List<DestinationType>? {
        source ?: return null
        // Same dispatch as the `ImageSize` list overload: a class other than the two
        // `LicenseListResults` types drops every element, giving an empty list.
        return source.mapNotNull { instance ->
            when (inClass) {
                LicenseListResults::class.java ->
                    from(instance as LicenseListResults) as DestinationType?
                com.miririx.api.studio.models.LicenseListResults::class.java -> from(instance as com.miririx.api.studio.models.LicenseListResults) as DestinationType?
                else -> null
            }
        }
    }
}
