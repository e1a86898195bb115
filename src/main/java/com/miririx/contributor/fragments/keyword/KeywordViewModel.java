package com.miririx.contributor.fragments.keyword;

import android.content.res.Resources;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import app.core.BaseUserViewModel;

/**
 * Contract for the keyword screen; state is exposed both as StateFlow and LiveData, and
 * implementations supply the loading, saving and spelling-fix behaviour.
 */
public abstract class KeywordViewModel extends BaseUserViewModel {

    public abstract StateFlow getUiState();

    public abstract StateFlow getState();

    public abstract void addKeyword(String keyword);

    public abstract void removeAllKeywords();

    public abstract void save();

    public abstract LiveData getSpellingErrors();

    public abstract LiveData getKeywordsToDelete();

    /**
     * Builds a styled label for the keyword identified by mediaId, resolving styling from the
     * given resources.
     */
    public abstract SpannableString getHighlightedKeyword(int mediaId, Resources resources);

    public abstract LiveData getSelectedKeywords();

    public abstract void loadKeywords();

    public abstract void deleteKeywords(List keywordIds);

    public abstract void fixSpellingErrors(List spellingErrors);

    public abstract LiveData getErrorState();

    public abstract LiveData getSuggestions();
}
