/*
 * Loads the education gap list once from a bundled JSON asset, maps each entry to a UI item with
 * localized titles, and publishes it as a StateFlow. Loading runs inside the constructor, so a
 * missing asset or bad JSON throws from construction.
 */
package app.core

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.miririx.contributor.data.models.EducationGap
import com.miririx.contributor.models.EducationGapItem
import com.miririx.contributor.models.mappers.toUiItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.reflect.Type

class EducationGapRepository(
    context: Context,
    private val resourceProvider: ResourceProvider
) : GapProvider {

    private val _gaps = MutableStateFlow<List<EducationGapItem>>(emptyList())
    override val gaps: StateFlow<List<EducationGapItem>>
        get() = _gaps.asStateFlow()

    init {
        loadGaps(context)
    }

    private fun loadGaps(context: Context) {
        val gapsItems = readGapsFromAssets(context)
        // As this runs in init, callers of gaps see the loaded list, not the initial empty one.
        _gaps.tryEmit(gapsItems)
    }

    private fun readGapsFromAssets(context: Context): List<EducationGapItem> {
        val jsonString = context.assets.open("vertical_video_container.json")
            .bufferedReader()
            .use { it.readText() }

        // TypeToken keeps the List element type that erasure would drop, so Gson builds
        // EducationGap objects.
        val gapListType: Type = object : TypeToken<List<EducationGap>>() {}.type
        val raw: List<EducationGap> = GsonFactory.INSTANCE.createGsonBuilder().create().fromJson(jsonString, gapListType)
        return localizeTitles(raw.map { it.toUiItem() })
    }

    private fun localizeTitles(list: List<EducationGapItem>): List<EducationGapItem> =
        list.map { gapItem ->
            gapItem.copy(title = resourceProvider.resolveString(gapItem.titleResKey, gapItem.title))
        }

    companion object
}
