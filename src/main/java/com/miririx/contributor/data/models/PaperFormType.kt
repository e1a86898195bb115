/*
 * Gson matches each constant by the lowercase string in its annotation.
 */
package com.miririx.contributor.data.models

import com.google.gson.annotations.SerializedName

enum class PaperFormType {
    @SerializedName("property")
    PROPERTY,
    @SerializedName("minor")
    MINOR,
    @SerializedName("adult")
    ADULT
}
