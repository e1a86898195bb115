/*
 * Pairs a state code with a display name; toString returns just the name.
 */
package com.miririx.contributor.models

data class CountryState(
    var displayName: String,
    var stateCode: String,
) {
    override fun toString(): String {
        return displayName
    }
}
