/*
 * Reads a bundled JSON asset of forms once, during construction, maps each entry to a UI item and
 * keeps the items in memory. Lookups turn a display language into a key through two string arrays
 * and return the first form that matches both key and release type, or null.
 */
package app.core

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.miririx.contributor.data.models.PaperForm
import com.miririx.contributor.models.PaperFormItem
import com.miririx.contributor.models.PaperFormType
import com.miririx.contributor.models.mappers.toUiItem

class PaperFormRepository(context: Context, resourceProvider: ResourceProvider) : PaperFormRepo {
    companion object {
        private const val BUFFER_SIZE = 8 * 1024
    }

    private val paperForms = mutableListOf<PaperFormItem>()
    private val langKeys = resourceProvider.getStringArray(StringIds.model_lang_key)
    private val langValues = resourceProvider.getStringArray(StringIds.model_lang)

    init {
        loadForms(context)
    }

    override fun findForm(language: String, releaseType: PaperFormType): PaperFormItem? {
        // A linear scan in which the first form matching both fields wins.
        val langKey = toLangKey(language)
        for (form in paperForms) {
            if (form.language == langKey && form.releaseType == releaseType) {
                return form
            }
        }
        return null
    }

    private fun toLangKey(language: String): String {
        // langValues and langKeys must line up by index. A language missing from langValues gives
        // index -1, and reading langKeys[-1] then throws.
        val index = langValues.indexOf(language)
        return langKeys[index]
    }

    private fun loadForms(context: Context) {
        val items = readForms(context)
        ListUtils.replaceAll(paperForms, items)
    }

    private fun readForms(context: Context): List<PaperFormItem> {
        // Reads the whole asset as UTF-8 text through an 8 KiB buffer, and use closes the reader
        // even if parsing fails.
        val forms = context.assets.open("release_forms.json").reader(
            Charsets.UTF_8
        ).buffered(BUFFER_SIZE).use { reader ->
            val json = reader.readText()
            val type = PaperFormListType().type
            GsonFactory.INSTANCE.createGsonBuilder().create().fromJson<List<PaperForm>>(json, type)
        }
        val uiForms = ArrayList<PaperFormItem>(forms.size)
        forms.forEach { uiForms.add(it.toUiItem()) }
        return uiForms
    }

    /**
     * A subclass is used so that the generic List<PaperForm> type survives erasure and Gson can
     * read it.
     */
    private class PaperFormListType : TypeToken<List<PaperForm>>()
}
