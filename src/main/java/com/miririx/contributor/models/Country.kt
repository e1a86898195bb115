/*
 * Pairs a country code with a display name; toString returns just the name.
 */
package com.miririx.contributor.models

data class Country(
    var displayName: String,
    var countryCode: String,
) {
    override fun toString(): String {
        return displayName
    }
}
