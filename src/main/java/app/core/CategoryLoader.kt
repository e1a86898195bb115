/*
 * Builds the localized image or video category list from parallel string arrays, read in the
 * requested locale.
 */
package app.core

import android.content.Context
import android.content.res.Configuration
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Category
import java.util.Locale

object CategoryLoader {
    @JvmStatic
    fun loadCategories(context: Context, mediaType: MediaTypeEnum, locale: Locale = ContextLocale.getLocale(context)): List<Category> {
        // The configuration is copied, so setting the locale does not change the context's own
        // resources.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        val res = context.createConfigurationContext(config).resources
        val video = mediaType == MediaTypeEnum.VIDEO
        val ids = res.getStringArray(if (video) R.array.video_category_ids else R.array.image_category_ids)
        val names = res.getStringArray(if (video) R.array.video_category_names else R.array.image_category_names)
        val resNames = res.getStringArray(if (video) R.array.video_category_string_res_name else R.array.image_category_string_res_name)
        return ids.indices.map { i ->
            val resId = res.getIdentifier(resNames[i], "string", context.packageName)
            Category(ids[i], if (resId != 0) res.getString(resId) else names[i], resId.takeIf { it != 0 })
        }
    }
}
