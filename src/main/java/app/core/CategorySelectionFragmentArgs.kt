/*
 * Reads the preselected category ids from a navigation bundle, using an empty array when the
 * "selected_category_ids" key is absent.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategorySelectionFragmentArgs(val selectedCategoryIds: Array<String>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategorySelectionFragmentArgs =
            CategorySelectionFragmentArgs(bundle.getStringArray("selected_category_ids") ?: emptyArray())
    }
}
