/*
 * Bundles the parameters for listing one page of collections of a single type, plus optional
 * filters and field selections.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.enums.RoleEnum

/**
 * Only type, page and perPage lack defaults; page values are not range-checked here.
 */
data class CollectionListRequest(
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
