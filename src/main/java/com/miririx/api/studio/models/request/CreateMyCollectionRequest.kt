/*
 * Builds a Gson request body with a fixed type of folders and nested attributes holding the given
 * name.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.SerializedName

class CreateMyCollectionRequest(name: String) {

    @SerializedName("type")
    val type: String = "folders"

    @SerializedName("attributes")
    val attributes = Attributes(name)

    /**
     * The outer constructor passes only the name, so isPublic keeps its default of true.
     */
    data class Attributes(
        @SerializedName("name")
        val name: String,
        @SerializedName("isPublic")
        val isPublic: Boolean = true

    )
}
