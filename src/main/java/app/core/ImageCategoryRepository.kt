/*
 * Fetches the image categories from the contributor API and returns the list held in the
 * response's data.
 */
package app.core

import com.miririx.api.common.models.Category

class ImageCategoryRepository(private val contributorApi: ContributorApi) {
    suspend fun getCategories(): List<Category> = contributorApi.getImageCategories().data
}
