/*
 * Names a category with a JSON-mapped name and an id that implements the Identifiable2 property.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
     override var id: String? = null,
    @SerializedName("name")
     var name: String? = null
) : Identifiable2
