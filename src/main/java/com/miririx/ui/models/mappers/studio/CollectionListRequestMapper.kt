/*
 * Converts collection list requests field by field, in both directions, between the API type
 * ApiCollectionListRequest and the UI model CollectionListRequest. The collection type goes
 * through CollectionTypeEnumMapper and the roles list through RoleEnumMapper, while paging,
 * channel, include and the per-resource field lists are copied unchanged. The list overload uses
 * the class argument to pick which single-object overload to call.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.CollectionListRequest
import shared.ApiCollectionListRequest
import shared.ApiRole
import shared.Role

object CollectionListRequestMapper {
    @JvmStatic
    fun from(source: ApiCollectionListRequest?): CollectionListRequest? {
        if (source == null) return null

        // The type must map to a non-null value, or the !! throws a NullPointerException before
        // any object is built.
        return CollectionListRequest(
            type = CollectionTypeEnumMapper.from(source.type)!!,
            page = source.page,
            perPage = source.perPage,
            channel = source.channel,
            roles = RoleEnumMapper.from(source.roles, ApiRole::class.java),
            include = source.include,
            categoryFields = source.categoryFields,
            contributorFields = source.contributorFields,
            collectionFields = source.collectionFields,
            imageFields = source.imageFields,
            trackFields = source.trackFields,
            videoFields = source.videoFields
        )
    }

    @JvmStatic
    fun from(source: CollectionListRequest?): ApiCollectionListRequest? {
        if (source == null) return null

        // The arguments are positional, so their order must match the ApiCollectionListRequest
        // constructor parameters exactly.
        return ApiCollectionListRequest(
            CollectionTypeEnumMapper.from(source.type)!!,
            source.page,
            source.perPage,
            source.channel,
            RoleEnumMapper.from(source.roles, Role::class.java),
            source.include,
            source.categoryFields,
            source.contributorFields,
            source.collectionFields,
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
            if (inClass === CollectionListRequest::class.java) {
                converted = from(o as CollectionListRequest)
            } else if (inClass === ApiCollectionListRequest::class.java) {
                converted = from(o as ApiCollectionListRequest)
            }
            converted?.let {
                list.add(it as DestinationType)
            }
        }
        return list
    }
}
