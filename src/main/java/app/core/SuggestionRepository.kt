/*
 * Loads keyword suggestions from a list of keywords and the number of images selected.
 */
package app.core

interface SuggestionRepository {
    suspend fun loadSuggestions(keywordsList: List<String>, imagesSelected: Int): List<String>
}
