/*
 * An abstract view-model contract for a home media screen. Subclasses expose StateFlows for items,
 * loading, empty, selection, upload and error state, plus a navigation target. They also handle
 * the user actions: selecting, deselecting and clearing items, upload, retry, delete, search-query
 * changes and refresh.
 */
package app.core;

import com.miririx.contributor.models.HomeMediaItem;

import kotlinx.coroutines.flow.StateFlow;

public abstract class HomeMediaController extends BaseUserViewModel {

    public abstract StateFlow getItems();

    public abstract NavigationTarget getNavigationTarget();

    public abstract StateFlow getIsLoading();

    public abstract StateFlow getEmptyState();

    public abstract StateFlow getSelectedItems();

    public abstract StateFlow getUploadState();

    public abstract StateFlow getErrorState();

    public abstract void clearSelection();

    public abstract void selectItem(HomeMediaItem item);

    public abstract void deselectItem(HomeMediaItem item);

    public abstract void onUploadClick();

    public abstract void onRetryClick();

    public abstract void onDeleteClick();

    public abstract void onSearchQueryChanged(String newQuery);

    public abstract void onRefresh();
}
