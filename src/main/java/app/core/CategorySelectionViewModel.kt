/*
 * Holds the category selection. The first call that sets the selected ids loads the image
 * categories in ascending order, and every change posts the full list with each row's selected
 * flag.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category
import kotlinx.coroutines.launch

class CategorySelectionViewModel(private val mediaCategoryListUseCase: MediaCategoryListUseCase) : BaseUserViewModel() {
    private var selectedIds = listOf<String>()
    private var categories = listOf<Category>()

    fun setSelectedCategoryIds(ids: List<String>) {
        selectedIds = ids
        if (categories.isEmpty()) load() else render()
    }

    fun getSelectedCategoryIds(): List<String> = selectedIds

    fun onCategorySelected(position: Int) {
        val id = categories.getOrNull(position)?.id ?: return
        // Tapping a selected id removes it. A new id is added only while fewer than MAX_CATEGORIES
        // are chosen, so with two chosen a third tap changes nothing.
        selectedIds = when {
            id in selectedIds -> selectedIds - id
            selectedIds.size < MAX_CATEGORIES -> selectedIds + id
            else -> selectedIds
        }
        render()
    }

    fun onRetryClicked() = load()

    private fun load() {
        viewModelScope.launch {
            try {
                categories = mediaCategoryListUseCase.fetchSortedCategories(MediaTypeEnum.IMAGE, SortOrder.ASCENDING)
                render()
            } catch (e: Throwable) {
                // Network errors are wrapped in ConnectionErrorThrowable and other errors are
                // posted as they are; in both cases the categories stay unchanged.
                postError(if (ErrorClassifier.isNetworkError(e)) ConnectionErrorThrowable(e) else e)
            }
        }
    }

    private fun render() = postData(categories.map { CategoryUiModel(it, it.id in selectedIds) })

    companion object {
        private const val MAX_CATEGORIES = 2
    }
}
