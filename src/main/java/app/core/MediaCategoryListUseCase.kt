/*
 * Loads media categories from the image or video repository according to the media type, maps them
 * to UI models and sorts them by name. The comparator lives in the companion and works on a
 * mutable list sorted in place.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.mappers.publicv2.CategoryMapper

class MediaCategoryListUseCase constructor(
        private val imageCategoryRepository: ImageCategoryRepository,
        private val videoCategoryRepository: VideoCategoryRepository

){

    /**
     * Only IMAGE and VIDEO reach a repository; any other type yields an empty list without a call.
     */
    suspend fun fetchCategories(mediaTypeEnum: MediaTypeEnum): List<com.miririx.api.common.models.Category> {
        return when(mediaTypeEnum){
            MediaTypeEnum.IMAGE-> imageCategoryRepository.getCategories()
            MediaTypeEnum.VIDEO-> videoCategoryRepository.getCategories()
            else -> listOf()
        }

    }

    /**
     * Conversion to UI models happens before sorting, since the comparator reads the UI model's
     * name.
     */
    suspend fun fetchSortedCategories(mediaTypeEnum: MediaTypeEnum, sortOrder : SortOrder?): List<com.miririx.ui.models.Category>{
        val categories = fetchCategories(mediaTypeEnum)
        return sortCategories(categories.map{
            with(CategoryMapper) { it.toUiModel() }
        }.toMutableList(), sortOrder)
    }

     fun sortCategories(categories : MutableList<com.miririx.ui.models.Category>, sortOrder: SortOrder?): List<com.miririx.ui.models.Category> {
        // A null order keeps the repository's order unchanged.
        if (sortOrder ==  null) {
            return categories
        }
        sortInPlace(categories, sortOrder)
        return categories
    }

    fun sortInPlace(categories: MutableList<com.miririx.ui.models.Category>, sortOrder : SortOrder) {
        // sortWith is stable, so categories with equal names keep their relative order.
        categories.sortWith { categoryOne, categoryTwo ->  compareCategories(sortOrder, categoryOne, categoryTwo)}
    }

    companion object{


        /**
         * Compares categories by name, a missing name counting as empty,
         * multiplied by the sort order's id.
         */
        private fun compareCategories(sortOrder: SortOrder, categoryOne: com.miririx.ui.models.Category, categoryTwo: com.miririx.ui.models.Category): Int {
            val firstAlphaNumeric = categoryOne.name ?: ""
            val secondAlphaNumeric = categoryTwo.name ?: ""
            // String compareTo is case-sensitive, so "Zoo" comes before "apple"; missing names
            // compare as empty and lead when ascending. DESCENDING flips the sign, turning "a"
            // versus "b" from negative to positive.
            return firstAlphaNumeric.compareTo(secondAlphaNumeric)*(if (sortOrder == SortOrder.DESCENDING) -1 else 1)
        }
    }
}
