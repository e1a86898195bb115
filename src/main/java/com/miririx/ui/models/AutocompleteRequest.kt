/*
 * Holds the query text, language, media type, namespace and page size for one autocomplete lookup.
 */
package com.miririx.ui.models

import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.NamespaceEnum

data class AutocompleteRequest(
    val query: String,
    val language: String,
    val mediaType: MediaTypeEnum,
    val namespace: NamespaceEnum,
    val perPage: Int
)
