/*
 * Pairs a displayed query title with a search kind, which the companion derives from the full
 * query and the asset type.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SearchItem(val title: String, val type: Type) {
    @Instrumented
    enum class Type {
        IMAGE, VIDEO, ID_IMAGE_SEARCH, ID_VIDEO_SEARCH, TEXT
    }

    companion object {
        /**
         * The id: prefix is checked first, so create("x", "id:42", "video") gives ID_VIDEO_SEARCH;
         * asset type matching is exact and case-sensitive.
         */
        private fun getSearchType(query: String, assetType: String): Type = when {
            query.startsWith("id:") -> if (assetType == "video") Type.ID_VIDEO_SEARCH else Type.ID_IMAGE_SEARCH
            assetType == "video" -> Type.VIDEO
            assetType == "TEXT" -> Type.TEXT
            else -> Type.IMAGE
        }

        fun create(query: String, fullQuery: String, assetType: String) =
            SearchItem(query, getSearchType(fullQuery, assetType))
    }
}
