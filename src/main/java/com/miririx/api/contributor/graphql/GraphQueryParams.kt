package com.miririx.api.contributor.graphql

/**
 * Both lists are optional; a null list is left out of the filter rather than sent as empty.
 */
data class GraphQueryParams(
    val anyOf: List<String>? = null,
    val noneOf: List<String>? = null
)
