/*
 * Declares the contract for a view model that reviews and submits upload items, with no behavior
 * of its own. Screen state is exposed through StateFlow getters, which always hold a latest value,
 * and one-off events through SharedFlow getters. The remaining methods are commands for loading,
 * selecting, removing, retrying and submitting items and for choosing a media type.
 */
package app.core;

import com.miririx.contributor.models.UploadSubmissionItem;
import com.miririx.ui.enums.MediaTypeEnum;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class UploadSubmissionViewModel extends BaseViewModel {

    public abstract NavigationTarget getUploadJob();

    /**
     * These flows and the List parameters are raw types, so users must cast emitted values and
     * elements themselves.
     */
    public abstract StateFlow getItemsState();

    public abstract StateFlow getSelectedState();

    public abstract StateFlow getLoadingState();

    public abstract StateFlow getErrorState();

    public abstract StateFlow getSubmittingState();

    public abstract StateFlow getProgressState();

    public abstract StateFlow getCountState();

    public abstract StateFlow getMediaTypeState();

    public abstract StateFlow getValidationState();

    public abstract void loadItems();

    public abstract void updateItems(List items);

    public abstract void removeItem(UploadSubmissionItem item);

    public abstract void selectItem(UploadSubmissionItem item);

    public abstract void selectAll();

    public abstract void deselectAll();

    public abstract void submit();

    public abstract void cancel();

    public abstract void retryFailed();

    public abstract void confirmSubmission();

    public abstract void setMediaType(MediaTypeEnum mediaType);

    public abstract void clearForm();

    public abstract void clearSelection();

    public abstract void resetState();

    public abstract void addItems(List items);

    public abstract void removeItems(List items);

    public abstract SharedFlow getEventsFlow();

    public abstract void deleteItem(UploadSubmissionItem item);

    public abstract void retryItem(UploadSubmissionItem item);

    public abstract void refresh();

    public abstract SharedFlow getNavigationEvents();

    public abstract SharedFlow getMessageEvents();
}
