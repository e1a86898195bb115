/*
 * Convert upload fields for the database. The two enums are stored as ordinals, and the category,
 * keyword and release lists are stored as JSON text through Gson. A null maps to null in both
 * directions.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.Category
import com.miririx.ui.models.MiniRelease

/** upload_state column: the enum's ordinal. */
class UploadProgressConverter {
    /**
     * Ordinals follow declaration order, so adding or reordering constants changes what stored
     * numbers mean; an out-of-range number, such as 9 for a five-value enum, reads back as null.
     */
    fun toDatabaseValue(value: MediaUploadProgressEnum?): Int? = value?.ordinal
    fun fromDatabaseValue(value: Int?): MediaUploadProgressEnum? = value?.let { MediaUploadProgressEnum.values().getOrNull(it) }
}

/** type column: the enum's ordinal. */
class MediaTypeConverter {
    fun toDatabaseValue(value: MediaTypeEnum?): Int? = value?.ordinal
    fun fromDatabaseValue(value: Int?): MediaTypeEnum? = value?.let { MediaTypeEnum.values().getOrNull(it) }
}

/** categories column: JSON. */
class CategoriesConverter {
    fun toDatabaseValue(value: List<Category>?): String? = value?.let { Gson().toJson(it) }
    /**
     * The anonymous TypeToken keeps the element type, so Gson builds Category objects rather than
     * maps; malformed text makes Gson throw.
     */
    fun fromDatabaseValue(value: String?): List<Category>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<Category>>() {}.type) }
}

/** keywords column: JSON. */
class KeywordsConverter {
    fun toDatabaseValue(value: List<String>?): String? = value?.let { Gson().toJson(it) }
    fun fromDatabaseValue(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
}

/** releases column: JSON. */
class ReleasesConverter {
    fun toDatabaseValue(value: List<MiniRelease>?): String? = value?.let { Gson().toJson(it) }
    fun fromDatabaseValue(value: String?): List<MiniRelease>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<MiniRelease>>() {}.type) }
}
