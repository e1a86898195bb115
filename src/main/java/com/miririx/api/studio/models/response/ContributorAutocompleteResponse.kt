/*
 * Gson model for contributor autocompletions nested as meta.autocompletions, where each entry
 * holds an id, a name and an approved value kept as a String.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName

data class ContributorAutocompleteResponse(@SerializedName("meta") val meta: Meta) {

  data class Autocompletion(
    @SerializedName("id") var id: String,
    @SerializedName("approved") var approved: String,
    @SerializedName("name") var name: String
  )

  data class Meta(@SerializedName("autocompletions") val autocompletionList: List<Autocompletion>)
}
