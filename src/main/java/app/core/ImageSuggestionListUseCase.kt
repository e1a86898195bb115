/*
 * Asks for at most ten search suggestions for a query in the device language, and wraps either the
 * list or any thrown error in an ApiResult.
 */
package app.core

class ImageSuggestionListUseCase(
    private val contributorApi: ContributorApi,
    private val localeProvider: LocaleProvider
) {
    suspend fun getImageSuggestions(query: String): ApiResult<List<String>> =
        try {
            val params = hashMapOf("query" to query, "language" to localeProvider.getLanguage(), "limit" to "10")
            ApiResult.Found(contributorApi.getImageSuggestions(params).data)
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
}
