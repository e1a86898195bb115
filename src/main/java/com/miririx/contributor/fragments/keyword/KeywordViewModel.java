/*
 * Declares the contract a keyword screen's view model fulfils on top of BaseUserViewModel. It
 * exposes StateFlow streams for a boolean UI flag and the KeywordState, and LiveData for spelling
 * errors, keywords to delete, selected keywords, errors and suggestions. Its commands add, load,
 * remove, delete, fix, clear and save keywords, and subclasses supply all behaviour.
 */
package com.miririx.contributor.fragments.keyword;

import android.content.res.Resources;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import app.core.BaseUserViewModel;
import app.core.UiState;
import com.miririx.ui.models.KeywordItem;

public abstract class KeywordViewModel extends BaseUserViewModel {

    public abstract StateFlow<Boolean> getUiState();

    public abstract StateFlow<KeywordState> getKeywordState();

    public abstract void addKeyword(String keyword);

    public abstract void removeAllKeywords();

    public abstract void save();

    public abstract LiveData<List<String>> getSpellingErrors();

    public abstract LiveData<List<KeywordItem>> getKeywordsToDelete();

    public abstract SpannableString getHighlightedKeyword(int mediaId, Resources resources);

    public abstract LiveData<UiState> getSelectedKeywords();

    public abstract void loadKeywords();

    public abstract void deleteKeywords(List<KeywordItem> keywordIds);

    public abstract void fixSpellingErrors(List<String> spellingErrors);

    public abstract void clearErrors();

    public abstract LiveData<List<String>> getErrorState();

    public abstract LiveData<List<String>> getSuggestions();
}
