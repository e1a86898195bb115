package com.miririx.ui.models

import com.miririx.ui.enums.ContentProviderEnum
import com.miririx.ui.enums.LicenseMediaTypeEnum
import com.miririx.ui.enums.LicenseeTypeEnum
import com.miririx.ui.enums.SortOrderEnum
import java.util.Date

/**
 * A data class that aggregates filters and paging arguments for requesting a list of
 * licenses.
 */
data class LicenseListRequest(
    // sort -- controls the sort method used for the list
    val sort: SortOrderEnum? = null,
    
    // page -- The page of results to return
    val page: Int,
    
    // perPage -- The number of items returned in each page of results
    val perPage: Int,
    
    // country -- Country code filter for the licenses
    val country: String? = null,
    
    // mediaId -- Return only licenses for this media id
    val mediaId: String? = null,
    
    // mediaTypes -- The media types of the licensed assets
    val mediaTypes: List<LicenseMediaTypeEnum>? = null,
    
    // licenseeType -- The type of licensee tracking the license
    val licenseeType: LicenseeTypeEnum? = null,
    
    // licenseNames -- The names of the license types tracking the license
    val licenseNames: List<String>? = null,
    
    // since -- Returns only licenses created on or after this date and time
    val since: Date? = null,
    
    // until -- Returns only licenses created before this date and time
    val until: Date? = null,
    
    // contentLicenseId -- Return only licenses with this id
    val contentLicenseId: String? = null,
    
    // licensedBy -- Return only assets licensed to this user
    val licensedBy: String? = null,
    
    // contentProvider -- Return only assets from this provider
    val contentProvider: ContentProviderEnum? = null,
    
    // channel -- distributor/channel that submitted this request
    val channel: String? = null,
    
    // include -- additional arrays of metadata to include in response
    val include: List<String>? = null,
    
    // licenseFields -- Return only these fields within the license object
    val licenseFields: List<String>? = null,
    
    // productFields -- Return only these fields within a product object
    val productFields: List<String>? = null,
    
    // imageFields -- Return only these fields within the image object
    val imageFields: List<String>? = null,
    
    // trackFields -- Return only these fields within the track object
    val trackFields: List<String>? = null,
    
    // videoFields -- Return only these fields within the video object
    val videoFields: List<String>? = null
)
