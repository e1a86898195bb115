/*
 * Holds the filters, paging and field choices for a licenses listing and turns them into string
 * query parameters. Callers set the properties, of which only pageNumber has no default, and then
 * call toQueryMap.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.LicenseeTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.SortOrderEnum

/**
 * Request object for listing licenses
 */
@Instrumented
data class UserLicensesListRequest(
    var country: String?                = null,
    var sort: SortOrderEnum?            = null,
    var mediaId: String?                = null,
    var mediaType: MediaTypeEnum?       = null,
    var pageNumber: Int,
    var pageSize: Int                   = 50,
    var licenseeType: LicenseeTypeEnum? = null,
    var contentProvider: ContentProviderEnum? = ContentProviderEnum.SHUTTERSTOCK_MEDIA,
    var includeMedia: Boolean           = false,
    var includeProducts: Boolean        = false,
    val include: List<String>?          = null,
    var licenseFields: List<String>?  = null,
    var productFields: List<String>?  = listOf("business_unit", "product_sizes"),
    var videoFields: List<String>?    = null
) {

    /**
     * Builds every parameter, keeping only those with a value. Page number and size always appear,
     * and so does content_provider unless it is set to null. With the defaults, productFields
     * becomes fields[products]=business_unit,product_sizes.
     */
    fun toQueryMap(): Map<String, String> {
		// Null enums or lists give a null value here and are dropped below. An empty list joins to
		// an empty string, which is not null, so that key is still sent.
		val queryMap = mapOf(
            Pair("country", country),
            Pair("sort", sort?.getName()),
            Pair("filter[media_id]", mediaId),
            Pair("filter[media_type]", mediaType?.getName()),
            Pair("filter[licensee_type]", licenseeType?.getName()),
            Pair("page[number]", pageNumber.toString()),
            Pair("page[size]", pageSize.toString()),
            Pair("content_provider", contentProvider?.getName()),
            Pair("include", include?.joinToString(",")),
            Pair("fields[licenses]", licenseFields?.joinToString(",")),
            Pair("fields[products]", productFields?.joinToString(",")),
            Pair("fields[videos]", videoFields?.joinToString(","))
		)

        // Drop parameters without a value
	 	 return queryMap.filterValues { it != null }.mapValues { it.value!! }
	}
}
