/*
 * Fetches video categories from the contributor API and returns the response's data list.
 */
package app.core

import com.miririx.api.common.models.Category

class VideoCategoryRepository(private val contributorApi: ContributorApi) {
    suspend fun getCategories(): List<Category> = contributorApi.getVideoCategories().data
}
