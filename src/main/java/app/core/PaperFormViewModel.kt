/*
 * Holds the chosen form language and a status message for PaperFormScreen, and downloads the
 * chosen form. The language list comes from a string array, and its first entry is preselected.
 * onFormSelected looks up the form for the current language, downloads it into the app's external
 * downloads folder, and puts the success or error text in message.
 */
package app.core

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miririx.contributor.models.PaperFormType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaperFormViewModel(
    private val repo: PaperFormRepo,
    private val downloadService: FileDownloadService,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * If the array is empty, languages.first() on the next line throws when the view model is
     * created.
     */
    val languages = resourceProvider.getStringArray(StringIds.model_lang)
    val language = MutableStateFlow(languages.first())
    val message = MutableStateFlow<String?>(null)

    fun navigationTarget() = NavigationTarget(ScreenType.RELEASES)

    fun onLanguageSelected(selected: String) {
        language.value = selected
    }

    fun onFormSelected(type: PaperFormType) {
        // If no form exists for this language and type, nothing happens and message keeps its old
        // value.
        val form = repo.findForm(language.value, type) ?: return
        viewModelScope.launch {
            message.value = runCatching {
                // A null body throws here, so it ends with the error message like any other
                // failure inside runCatching.
                val body = downloadService.downloadFile(form.url).body()!!
                val dir = resourceProvider.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                val file = File(dir, form.filename)
                withContext(Dispatchers.IO) { body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
                resourceProvider.getString(R.string.paper_form_downloaded, form.filename)
            }.getOrElse { resourceProvider.getString(R.string.common_error) }
        }
    }
}
