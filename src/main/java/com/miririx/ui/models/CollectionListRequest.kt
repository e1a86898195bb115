package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.CollectionTypeEnum
import com.miririx.ui.enums.RoleEnum

/*
 *
 * Class containing everything needed to make a request for the list of collections of a given type.
 *
 * @param type The type of collection you are looking for
 * @param page The page number to request
 * @param perPage The number of items to include per page for this request
 * @param channel Optional channel field
 * @param roles Multiple roles to request for filtering
 * @param include Optionally include certain things with the API request
 * @param categoryFields Optionally the category fields to request
 * @param contributorFields Optionally the contributor fields to request
 * @param collectionFields Optionally the collection fields to request
 * @param imageFields Optionally the image fields to request
 * @param trackFields Optionally the track fields to request
 * @param videoFields Optionally the video fields to request
 */
@Instrumented
data class CollectionListRequest (
    val type: CollectionTypeEnum,
    val page: Int,
    val perPage: Int,
    val channel: String? = null,
    val roles: List<RoleEnum>? = null,
    val include: List<String>? = null,
    val categoryFields: List<String>? = null,
    val contributorFields: List<String>? = null,
    val collectionFields: List<String>? = null,
    val imageFields: List<String>? = null,
    val trackFields: List<String>? = null,
    val videoFields: List<String>? = null,
)
