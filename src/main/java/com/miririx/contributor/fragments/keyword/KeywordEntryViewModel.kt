/*
 * Backs a keyword entry screen for a set of media uploads. It fills its keyword list, thumbnails
 * and suggestions from the KeywordEntryData in the arguments, then sends keyword checks to
 * VerifySubmitDataUseCase. Screen data lives in LiveValue holders that the base class's getters
 * expose, and the submit flag lives in a Boolean StateFlow. The overall progress of a check goes
 * out through uiStateFlow. The list behind getKeywordsToDelete is the single source for current
 * keywords, so suggestion filtering, verification and the result data all read it.
 */
package com.miririx.contributor.fragments.keyword

import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.ErrorClassifier
import app.core.ImageSuggestionListUseCase
import com.miririx.ui.models.KeywordItem
import app.core.LiveValue
import app.core.ResourceProvider
import app.core.SuggestionRepository
import app.core.UiState
import app.core.VerifySubmitDataUseCase
import app.core.launchCoroutine
import app.core.replaceAll
import app.core.verify
import com.miririx.contributor.R
import com.miririx.contributor.extensions.StateExt.emit
import com.miririx.contributor.extensions.StateExt.tryEmit
import com.miririx.contributor.models.KeywordEntryData
import com.miririx.contributor.models.KeywordEntryResultData
import com.miririx.ui.models.MediaUpload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class KeywordEntryViewModel(
    private val resourceProvider: ResourceProvider,
    private val imageSuggestionListUseCase: ImageSuggestionListUseCase,
    private val metadataSuggestionUseCase: SuggestionRepository,
    private val verifySubmitDataUseCase: VerifySubmitDataUseCase,
    arguments: Bundle
) : KeywordViewModel() {

    /**
     * Server ids of the uploads, as decimal strings of serverIdLong. They are set once in init and
     * reused by save to reload suggestions.
     */
    var uploadIds: List<String> = emptyList()

    private val searchResultsLiveData = LiveValue<List<String>>(ArrayList())
    private val keywordsLiveData = LiveValue<List<KeywordItem>>(ArrayList())
    private val thumbnailsLiveData = LiveValue<List<String>>(ArrayList())
    private val submitEnabledFlow = MutableStateFlow(false)
    private val suggestedKeywordsLiveData = LiveValue<List<String>>(ArrayList())
    private val eventsLiveData = LiveValue<UiState>()
    /**
     * Limits read once at construction. getHighlightedKeyword uses them to choose its text and
     * colour, and the suggestion count caps loadSuggestions.
     */
    private val requiredKeywordCount = resourceProvider.getInteger(R.integer.metadata_keywords_required_num)
    private val maxKeywordCount = resourceProvider.getInteger(R.integer.metadata_keywords_max_num)
    private val suggestionsCount = resourceProvider.getInteger(R.integer.keyword_suggestions_num_suggestions)
    private val uiStateFlow = MutableStateFlow<KeywordState>(KeywordState.IdleState.INSTANCE)

    private var uploads: MutableList<MediaUpload> = ArrayList()

    /**
     * Holds the last loaded suggestions so that clearErrors can post them again after the keyword
     * list is emptied.
     */
    private val seenKeywords = mutableListOf<String>()
    var keywordsDeleted = false

    /**
     * Nothing is loaded when the arguments hold no KeywordEntryData under "keyword_entry_data". In
     * that case uploads stays empty and all lists keep their empty defaults.
     */
    init {
        val data = try {
            arguments.get("keyword_entry_data") as? KeywordEntryData
        } catch (e: ClassCastException) {
            // An entry of another type is removed from the arguments
            arguments.remove("keyword_entry_data")
            null
        }
        if (data != null) {
            uploadIds = data.uploads.map { it.serverIdLong.toString() }
            // Cleared so that a new load starts without earlier suggestions.
            seenKeywords.clear()
            loadMetadataSuggestions(uploadIds)
            populateFromData(data)
            uploads.replaceAll(data.uploads)
        }
    }

    override fun getUiState(): StateFlow<Boolean> =
        submitEnabledFlow

    /**
     * With made-up limits of required 5 and max 50, a count of 3 gives the required-count text in
     * dark red, 20 gives the plain count in primary text, and 60 gives the plain count in dark
     * red.
     */
    override fun getHighlightedKeyword(count: Int, resources: Resources): SpannableString {
        val keywordString = when {
            count < requiredKeywordCount -> resourceProvider.getQuantityString(R.plurals.keywords_entry_required_count, count, count, requiredKeywordCount)
            else -> resourceProvider.getQuantityString(R.plurals.keywords_entry_count, count, count, maxKeywordCount)
        }
        val keywordColor = when {
            count > maxKeywordCount || requiredKeywordCount > count -> resources.getColor(R.color.global_dark_red)
            else -> resources.getColor(R.color.primary_text)
        }
        return SpannableString(keywordString).apply { setSpan(ForegroundColorSpan(keywordColor), 0, keywordString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    override fun getSuggestions(): LiveValue<List<String>> =
        suggestedKeywordsLiveData

    /**
     * Posts the image suggestion results for the query to the errorState list. A failure clears
     * that list, and any other result leaves it unchanged.
     */
    override fun addKeyword(query: String) {
        launchCoroutine {
            when (val result = imageSuggestionListUseCase.getImageSuggestions(query)) {
                is ApiResult.Found -> errorState.postValue(result.value)
                is ApiResult.Failure -> {
                    errorState.postValue(ArrayList())
                }
                else -> {}
            }
        }
    }

    override fun getErrorState(): LiveValue<List<String>> =
        searchResultsLiveData

    /**
     * Takes the selected keywords, clears every selection, switches the submit flag off and then
     * runs a verification with those keyword strings.
     */
    override fun removeAllKeywords() {
        launchCoroutine {
            val allKeywords = keywordsToDelete.value ?: listOf()
            val deletedKeywords = allKeywords.filter { it.isSelected }
            keywordsToDelete.postValue(allKeywords.map { it.copy(isSelected = false) })
            uiState.tryEmit(false)
            verifyKeywords(deletedKeywords.map { it.keyword })
        }
    }

    override fun save() {
        loadMetadataSuggestions(uploadIds)
    }

    /**
     * Empties the keyword list and puts back the full set of suggestions last loaded.
     */
    override fun clearErrors() {
        keywordsToDelete.value = emptyList()
        suggestions.postValue(seenKeywords.toList())
    }

    private fun currentKeywords(): List<String> {
        return keywordsToDelete.value?.map { it.keyword } ?: emptyList()
    }

    override fun getSpellingErrors(): LiveValue<List<String>> =
        thumbnailsLiveData

    override fun getKeywordsToDelete(): LiveValue<List<KeywordItem>> =
        keywordsLiveData

    override fun getSelectedKeywords(): LiveValue<UiState> =
        eventsLiveData

    fun buildResultData(): KeywordEntryResultData {
        return KeywordEntryResultData(
            keywords = currentKeywords()
        )
    }

    /**
     * A missing thumb480Url becomes an empty string, so the list keeps one entry per upload in the
     * same order.
     */
    open fun getThumbUrls(imageUploads: List<MediaUpload>): List<String> {
        return when {
            imageUploads.isEmpty() -> ArrayList()
            else -> imageUploads.map { it.thumb480Url.orEmpty() }
        }
    }

    /**
     * Marks the suggestions as loading before the request. On the IO dispatcher it drops
     * suggestions already in the keyword list, then publishes the rest as both the suggestion list
     * and a LoadedState. Any thrown error becomes an Error state.
     */
    fun loadMetadataSuggestions(imageIds: List<String>) {
        selectedKeywords.postValue(UiState.LoadStateError())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val suggestions = metadataSuggestionUseCase.loadSuggestions(imageIds, suggestionsCount)
                    .filterNot { currentKeywords().contains(it) }
                seenKeywords.replaceAll(suggestions)
                this@KeywordEntryViewModel.suggestions.postValue(suggestions)
                selectedKeywords.postValue(UiState.LoadedState(suggestions))
            } catch (error: Throwable) {
                selectedKeywords.postValue(UiState.Error(error))
            }
        }
    }

    fun populateFromData(data: KeywordEntryData) {
        keywordsToDelete.postValue(data.keywords.map { KeywordItem(it) })
        spellingErrors.postValue(getThumbUrls(data.uploads))
    }

    /**
     * Removes keywords named in notValidKeywords and selects those named in optionalKeywords. For
     * example, [a, b, c] with notValid [b] and optional [c] becomes [a, c], with c selected.
     */
    fun applyOptionalKeywords(
        optionalKeywords: List<String>,
        notValidKeywords: List<String>
    ) {
        val filteredKeywords = (keywordsToDelete.value ?: listOf())
            .filterNot { it.keyword in notValidKeywords }
            .map {
                if (it.keyword in optionalKeywords) {
                    it.copy(isSelected = true)
                } else {
                    it
                }
            }
        keywordsToDelete.postValue(filteredKeywords)
    }

    /**
     * Emits LoadingState first. Any ApiResult other than Found or Failure emits nothing more, so
     * the state stays at loading.
     */
    private suspend fun verifyKeywords(uploadIds: List<String>) {
        uiStateFlow.emit(KeywordState.LoadingState.INSTANCE)
        val result = verifySubmitDataUseCase.verify(
            metadataList = uploads.map { it.metadata },
            currentKeywords = currentKeywords().toList(),
            uploadIds = uploadIds,
            checkSpelling = true,
            checkPhotoNumbers = true
        )
        when (result) {
            is ApiResult.Found -> {
                val data = result.value
                if (data.hasNoErrors) {
                    uiStateFlow.emit(KeywordState.SuccessState(buildResultData()))
                } else {
                    uiStateFlow.emit(KeywordState.KeywordsErrorState(data.optionalKeywords, data.notValidKeywords))
                    applyOptionalKeywords(data.optionalKeywords, data.notValidKeywords)
                    uiState.emit(data.hasOptional)
                    if (data.tooManyKeywords) {
                        uiStateFlow.emit(KeywordState.ErrorState(data.failedMessage ?: ""))
                    }
                }
            }
            is ApiResult.Failure -> {
                // Network failures are reported as DisconnectedState, and all other failures as an
                // ErrorState with an empty message.
                when {
                    ErrorClassifier.isNetworkError(result.error) -> uiStateFlow.emit(KeywordState.DisconnectedState.INSTANCE)
                    else -> uiStateFlow.emit(KeywordState.ErrorState(""))
                }
            }
            else -> {}
        }
    }

    override fun loadKeywords() {
        launchCoroutine {
            verifyKeywords(listOf())
        }
    }

    /**
     * Appends the given items to the keyword list and removes their text from the suggestions.
     * Both values are set directly instead of posted, so this must run on the thread that owns
     * them.
     */
    override fun deleteKeywords(keywordsItems: List<KeywordItem>) {
        keywordsToDelete.value = keywordsToDelete.value.orEmpty().toMutableList().apply { addAll(keywordsItems) }.toList()
        suggestions.value = suggestions.value.orEmpty().filter { keyword -> keywordsItems.none { it.keyword == keyword } }
    }

    /**
     * Removes the named keywords from the list. If none of the remaining keywords is selected, the
     * submit flag is switched off.
     */
    override fun fixSpellingErrors(keywordsToDelete: List<String>) {
        keywordsDeleted = true
        val deletedKeywords = this.keywordsToDelete.value
            ?.filterNot { keywordsToDelete.contains(it.keyword) }
            ?: emptyList()
        if (deletedKeywords.none { it.isSelected }) {
            uiState.tryEmit(false)
        }
        this.keywordsToDelete.postValue(deletedKeywords.toList())
    }

    override fun getKeywordState(): StateFlow<KeywordState> {
        return uiStateFlow.asStateFlow()
    }
}
