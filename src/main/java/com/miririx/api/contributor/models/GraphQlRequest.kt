/*
 * Holds a GraphQL query with its variables passed as one string.
 */
package com.miririx.api.contributor.models

data class GraphQlRequest(
    val query: String,
    val variables: String,
)
