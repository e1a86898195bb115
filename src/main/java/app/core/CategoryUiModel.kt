/*
 * Pairs a category with whether the user has selected it.
 */
package app.core

import com.miririx.ui.models.Category

data class CategoryUiModel(val category: Category, val isSelected: Boolean)
