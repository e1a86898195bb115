/*
 * Two resources are equal only when they have the same runtime class and equal ids. Two resources
 * of one class that both have null ids are equal, and both hash to 0.
 */
package com.miririx.api.common.models

import com.google.gson.annotations.SerializedName

open class Resource {
    @SerializedName("id")
    var id: String? = null

    override fun equals(other: Any?): Boolean =
        this === other || (other is Resource && javaClass == other.javaClass && id == other.id)

    override fun hashCode(): Int = id?.hashCode() ?: 0
}
