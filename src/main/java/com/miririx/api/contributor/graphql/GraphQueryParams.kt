/*
 * Filter with optional anyOf and noneOf string lists, serialized by Gson.
 */
package com.miririx.api.contributor.graphql

import com.google.gson.annotations.SerializedName

data class GraphQueryParams(
    @SerializedName("anyOf") val anyOf: List<String>? = null,
    @SerializedName("noneOf") val noneOf: List<String>? = null
)
