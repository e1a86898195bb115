/*
 * Converts license list requests in both directions between ApiLicenseListRequest and the UI
 * LicenseListRequest. Sort order, licensee type, content provider and the media types list each go
 * through their own enum mapper. Dates, ids, names, channel and field selections are copied as
 * they are. A generic list overload dispatches on the element class.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.LicenseListRequest
import shared.ApiLicenseListRequest
import shared.ApiLicenseMediaType
import shared.LicenseMediaType

object LicenseListRequestMapper {
    @JvmStatic
    fun from(source: ApiLicenseListRequest?): LicenseListRequest? {
        if (source == null) return null

        // Unlike the collection mapper, no enum result is forced non-null here. Each mapped enum
        // is passed on as whatever its mapper returns.
        return LicenseListRequest(
            sort = SortOrderEnumMapper.from(source.sort),
            page = source.page,
            perPage = source.perPage,
            country = source.country,
            mediaId = source.mediaId,
            mediaTypes = LicenseMediaTypeEnumMapper.from(source.mediaTypes, ApiLicenseMediaType::class.java),
            licenseeType = LicenseeTypeEnumMapper.from(source.licenseeType),
            licenseNames = source.licenseNames,
            since = source.since,
            until = source.until,
            contentLicenseId = source.contentLicenseId,
            licensedBy = source.licensedBy,
            contentProvider = ContentProviderEnumMapper.from(source.contentProvider),
            channel = source.channel,
            include = source.include,
            licenseFields = source.licenseFields,
            productFields = source.productFields,
            imageFields = source.imageFields,
            trackFields = source.trackFields,
            videoFields = source.videoFields
        )
    }

    @JvmStatic
    fun from(source: LicenseListRequest?): ApiLicenseListRequest? {
        if (source == null) return null

        // The arguments are positional, so their order must match the ApiLicenseListRequest
        // constructor. Swapping the two adjacent String-like fields, since and until, would
        // compile without error.
        return ApiLicenseListRequest(
            SortOrderEnumMapper.from(source.sort),
            source.page,
            source.perPage,
            source.country,
            source.mediaId,
            LicenseMediaTypeEnumMapper.from(source.mediaTypes, LicenseMediaType::class.java),
            LicenseeTypeEnumMapper.from(source.licenseeType),
            source.licenseNames,
            source.since,
            source.until,
            source.contentLicenseId,
            source.licensedBy,
            ContentProviderEnumMapper.from(source.contentProvider),
            source.channel,
            source.include,
            source.licenseFields,
            source.productFields,
            source.imageFields,
            source.trackFields,
            source.videoFields
        )
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        val list: MutableList<DestinationType> = ArrayList<DestinationType>()
        for (o in source) {
            var converted: Any? = null
            if (inClass === LicenseListRequest::class.java) {
                converted = from(o as LicenseListRequest)
            } else if (inClass === ApiLicenseListRequest::class.java) {
                converted = from(o as ApiLicenseListRequest)
            }
            converted?.let {
                list.add(it as DestinationType)
            }
        }
        return list
    }
}
