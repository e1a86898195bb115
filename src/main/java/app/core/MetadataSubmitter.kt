package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miririx.ui.models.MediaUpload

class MetadataSubmitter : ViewModel() {
    val submitted = MutableLiveData<List<MediaUpload>>()

    fun onSubmitted(result: List<MediaUpload>) {
        submitted.value = result
    }
}
