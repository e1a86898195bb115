/*
 * Collects keyword suggestions for selected images. It queries the remote source for a sample of
 * the given keyword entries and keeps only the keywords that every successful response shares.
 * Requests run one after another on the IO dispatcher, and a failed request is logged and skipped.
 */
package app.core

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.miririx.api.publicv2.models.ImageMetadataSuggestionsRequest
import com.miririx.api.publicv2.models.ImageUploadMetadataSuggestionsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MetadataSuggestionRepository(
    private val publicV2RemoteDataSource: PublicV2RemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : SuggestionRepository {

    override suspend fun loadSuggestions(
        keywordsList: List<String>,
        imagesSelected: Int
    ): List<String> {
        val imageMetadataSuggestions = mutableListOf<ImageUploadMetadataSuggestionsResponse>()
        // The step comes from getStep. For example, 12 entries give step 5, so indices 0, 5 and 10
        // are queried.
        val step = getStep(keywordsList.size)
        // Only every step-th entry is queried, to limit the number of requests for large selections
        for (i in keywordsList.indices step step) {
            val keywords = keywordsList[i]
            try {
                withContext(ioDispatcher) {
                    val suggestions = publicV2RemoteDataSource.fetchImageMetadataSuggestions(
                        ImageMetadataSuggestionsRequest(keywords, imagesSelected, 0)
                    )
                    imageMetadataSuggestions.add(suggestions)
                }
            } catch (throwable: Throwable) {
                LogInstrumentation.d(
                    "MetadataSuggestionUseCase",
                    "error loading suggestion metadata for $keywords $throwable"
                )
            }
        }

        return intersectKeywords(imageMetadataSuggestions.map { it.keywords })
    }

    /**
     * With fewer than 6 entries every one is queried, 6 to 10 entries use every third, and more
     * than 10 use every fifth.
     */
    private fun getStep(size: Int): Int {
        val step = when {
            size > 10 -> 5
            size < 6 -> 1
            else -> 3
        }
        return step
    }

    private fun intersectKeywords(listOfLists: List<List<String>>): List<String> {
        val arrayList = ArrayList<String>()
        // If no request succeeded, the result is an empty list.
        if (listOfLists.isEmpty()) return emptyList()

        // The first list fills the result and later lists trim it with retainAll, so the kept
        // keywords stay in the order of the list that filled it.
        for (innerList in listOfLists) {
            if (arrayList.isEmpty()) {
                arrayList.addAll(innerList)
            } else {
                arrayList.retainAll(innerList)
            }
        }
        return arrayList
    }
}
