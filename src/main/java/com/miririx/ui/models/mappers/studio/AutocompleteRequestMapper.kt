/*
 * Copies autocomplete requests field by field between the API model and the UI model. The media
 * type and namespace are handed to their enum mappers, while query, language and perPage pass
 * through unchanged. The list overload chooses the direction from the element class given by the
 * caller.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.AutocompleteRequest

@Instrumented
object AutocompleteRequestMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.request.AutocompleteRequest?): AutocompleteRequest? {
        if (source == null) return null
        // If either enum mapper returns null, the !! throws NullPointerException. Both mediaType
        // and namespace must therefore map for the conversion to succeed.
        return AutocompleteRequest(
                source.query,
                source.language,
                MediaTypeEnumMapper.from(source.mediaType)!!,
                NamespaceEnumMapper.from(source.namespace)!!,
                source.perPage
        )
    }

    @JvmStatic
    fun from(source: AutocompleteRequest?): com.miririx.api.studio.models.request.AutocompleteRequest? {
        if (source == null) return null
        // Mirror of the API-to-UI copy, and the same NullPointerException applies when an enum
        // does not map.
        return com.miririx.api.studio.models.request.AutocompleteRequest(
                source.query,
                source.language,
                MediaTypeEnumMapper.from(source.mediaType)!!,
                NamespaceEnumMapper.from(source.namespace)!!,
                source.perPage
        )
    }

    /**
     * Elements are converted one by one. A class other than the two request types yields null for
     * each element, and those nulls are removed.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        return source.map { item ->
            when (inClass) {
                AutocompleteRequest::class.java -> from(item as AutocompleteRequest)
                com.miririx.api.studio.models.request.AutocompleteRequest::class.java -> from(item as com.miririx.api.studio.models.request.AutocompleteRequest)
                else -> null
            } as DestinationType?
        }.mapNotNull { it }.toList()
    }
}
