/*
 * Models each change to an upload list as an action value: replacing or inserting items, removing
 * by id, a data-free ClearSelected action, moving an item, and updating one item's status,
 * progress, failure, completion, preview URL or metadata. Every action keeps its data in public
 * final fields and defines equals, hashCode and toString over all of them, so two actions with
 * equal data compare equal and hash alike. Items are addressed by list index, by a String id, or
 * by a long itemId paired with the original file name.
 */
package app.core;

import com.miririx.contributor.models.MediaMultiUpdateInfo;
import com.miririx.contributor.models.UploadSubmissionItem;
import com.miririx.ui.enums.MediaUploadProgressEnum;
import com.miririx.ui.enums.UploadsErrorEnum;

import java.util.List;
import java.util.Objects;

/**
 * Declares no methods; it only gives the action classes below one common type, so a single
 * parameter or variable can hold any of them.
 */
public interface UploadAction {
    /**
     * Clear and add items to an empty collection
     */
    final class ClearAddAction implements UploadAction {
        public final List<UploadSubmissionItem> items;

        /**
         * Keeps the caller's list reference as is, without copying, so later changes to that list
         * also change this action's equals and hashCode results.
         */
        public ClearAddAction(List<UploadSubmissionItem> items) {
            this.items = items;
        }

        public final List<UploadSubmissionItem> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object other) {
            // The identity check comes first, so comparing an action with itself skips the list
            // comparison.
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false instead of throwing.
            if (!(other instanceof ClearAddAction)) {
                return false;
            }
            ClearAddAction that = (ClearAddAction) other;
            // Objects.equals treats two null lists as equal; otherwise it defers to List.equals,
            // which compares elements in order.
            if (!Objects.equals(items, that.items)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Dereferences items directly, so unlike equals this throws NullPointerException when
            // the action was built with a null list.
            return items.hashCode();
        }

        @Override
        public String toString() {
            // Prints the short name ClearAdd rather than the class name. Every action's toString
            // follows this pattern with its own field names and values.
            return "ClearAdd(items=" + items + ")";
        }
    }

    /**
     * Add items to list at specific index
     */
    final class AddItemsAction implements UploadAction {
        public final int index;
        public final List<UploadSubmissionItem> items;

        /**
         * No range check is made here; index is stored as given, even if it is negative.
         */
        public AddItemsAction(int index, List<UploadSubmissionItem> items) {
            this.index = index;
            this.items = items;
        }

        public final int getIndex() {
            return index;
        }

        public final List<UploadSubmissionItem> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddItemsAction)) {
                return false;
            }
            AddItemsAction that = (AddItemsAction) other;
            if (index != that.index) {
                return false;
            }
            if (!Objects.equals(items, that.items)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself, so index 2 with a list hash of 100 gives 2
            // * 31 + 100 = 162. A null list throws here.
            return Integer.hashCode(index) * 31 + items.hashCode();
        }

        @Override
        public String toString() {
            return "AddItems(index=" + index + ", items=" + items + ")";
        }
    }

    /**
     * Add item to list at specific index
     */
    final class AddItemAction implements UploadAction {
        public final int index;
        public final UploadSubmissionItem item;

        /**
         * Unlike AddItemsAction, only the item has a getter; index is read through the public
         * field.
         */
        public AddItemAction(int index, UploadSubmissionItem item) {
            this.index = index;
            this.item = item;
        }

        public final UploadSubmissionItem getItem() {
            return item;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddItemAction)) {
                return false;
            }
            AddItemAction that = (AddItemAction) other;
            if (index != that.index) {
                return false;
            }
            if (!Objects.equals(item, that.item)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Index 3 with an item hash of 10 gives 3 * 31 + 10 = 103. A null item throws
            // NullPointerException, although equals accepts one.
            return Integer.hashCode(index) * 31 + item.hashCode();
        }

        @Override
        public String toString() {
            return "Add(index=" + index + ", item=" + item + ")";
        }
    }

    /**
     * Targets one entry by its String id rather than by list position.
     */
    final class RemoveAction implements UploadAction {
        public final String id;

        public RemoveAction(String id) {
            this.id = id;
        }

        public final String getId() {
            return id;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveAction)) {
                return false;
            }
            RemoveAction that = (RemoveAction) other;
            if (!Objects.equals(id, that.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Calls String.hashCode on id, so a null id throws here even though equals can compare
            // it.
            return id.hashCode();
        }

        @Override
        public String toString() {
            return "Remove(id=" + id + ")";
        }
    }

    /**
     * Batch form of RemoveAction, carrying many String ids in one action. Two of these are equal
     * only when they hold the same ids in the same order.
     */
    final class RemoveListAction implements UploadAction {
        public final List<String> itemsIds;

        public RemoveListAction(List<String> itemsIds) {
            this.itemsIds = itemsIds;
        }

        public final List<String> getItemsIds() {
            return itemsIds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveListAction)) {
                return false;
            }
            RemoveListAction that = (RemoveListAction) other;
            if (!Objects.equals(itemsIds, that.itemsIds)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Follows List.hashCode, which depends on element order, so the same ids in a
            // different order usually hash differently.
            return itemsIds.hashCode();
        }

        @Override
        public String toString() {
            return "RemoveList(itemsIds=" + itemsIds + ")";
        }
    }

    final class ClearSelectedAction implements UploadAction {
        /**
         * The single shared instance. The private constructor below keeps outside code from
         * creating others.
         */
        public static final ClearSelectedAction instance = new ClearSelectedAction();

        private ClearSelectedAction() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any ClearSelectedAction equals any other, so the result does not depend on there
            // being only one instance.
            if (!(other instanceof ClearSelectedAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses a fixed constant because there are no fields to hash; any constant keeps
            // hashCode consistent with equals.
            return 1105959093;
        }

        @Override
        public String toString() {
            return "ClearSelected";
        }
    }

    /**
     * Carries a target index along with the item's long itemId and original file name, the same
     * pair the update actions use to pick an item.
     */
    final class MoveAction implements UploadAction {
        public final int index;
        public final long itemId;
        public final String originalFileName;

        public MoveAction(int index, long itemId, String originalFileName) {
            this.index = index;
            this.itemId = itemId;
            this.originalFileName = originalFileName;
        }

        public final int getIndex() {
            return index;
        }

        public final long getItemId() {
            return itemId;
        }

        public final String getOriginalFileName() {
            return originalFileName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MoveAction)) {
                return false;
            }
            MoveAction that = (MoveAction) other;
            if (index != that.index) {
                return false;
            }
            if (itemId != that.itemId) {
                return false;
            }
            if (!Objects.equals(originalFileName, that.originalFileName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together, so small ids hash to
            // themselves. Index 1 and itemId 5 give (1 * 31 + 5) * 31 = 1116 before the file
            // name's hash is added.
            int result = (Integer.hashCode(index) * 31 + Long.hashCode(itemId)) * 31;
            String fileName = originalFileName;
            // A null file name adds 0. It is the only reference field here, so the action hashes
            // without error when it is null, and equals treats two null names as equal.
            return result + (fileName == null ? 0 : fileName.hashCode());
        }

        @Override
        public String toString() {
            return "Move(index=" + index + ", itemId=" + itemId + ", originalFileName=" + originalFileName + ")";
        }
    }

    /**
     * Records one item's failure: the throwable, an UploadsErrorEnum value and a
     * MediaUploadProgressEnum state. The item is keyed by itemId and original file name, like the
     * other update actions.
     */
    final class UpdateToFailedAction implements UploadAction {
        public final long itemId;
        public final String originalFileName;
        public final String title;
        public final Throwable uploadError;
        public final UploadsErrorEnum uploadErrorState;
        public final MediaUploadProgressEnum uploadState;

        /**
         * Stores all six values as given. Any of them may be null for equals, and all but title
         * may be null for hashCode.
         */
        public UpdateToFailedAction(
                long itemId,
                String originalFileName,
                String title,
                Throwable uploadError,
                UploadsErrorEnum uploadErrorState,
                MediaUploadProgressEnum uploadState) {
            this.itemId = itemId;
            this.originalFileName = originalFileName;
            this.title = title;
            this.uploadError = uploadError;
            this.uploadErrorState = uploadErrorState;
            this.uploadState = uploadState;
        }

        public final long getItemId() {
            return itemId;
        }

        public final String getOriginalFileName() {
            return originalFileName;
        }

        public final String getTitle() {
            return title;
        }

        public final Throwable getUploadError() {
            return uploadError;
        }

        public final UploadsErrorEnum getUploadErrorState() {
            return uploadErrorState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateToFailedAction)) {
                return false;
            }
            UpdateToFailedAction that = (UpdateToFailedAction) other;
            if (itemId != that.itemId) {
                return false;
            }
            if (!Objects.equals(originalFileName, that.originalFileName)) {
                return false;
            }
            if (!Objects.equals(title, that.title)) {
                return false;
            }
            // Throwable does not override equals, so this matches only the same exception object
            // or two nulls. Two failures with separate throwables differ even if their messages
            // match.
            if (!Objects.equals(uploadError, that.uploadError)) {
                return false;
            }
            // Enum constants are single instances, so == gives the same answer as equals and also
            // handles null.
            if (uploadErrorState != that.uploadErrorState) {
                return false;
            }
            return uploadState == that.uploadState;
        }

        public final MediaUploadProgressEnum getUploadState() {
            return uploadState;
        }

        @Override
        public int hashCode() {
            // Hashes the fields in declaration order, multiplying the running value by 31 before
            // adding each next field's hash. A null file name, error, error state or state adds 0.
            int result = Long.hashCode(itemId) * 31;
            String fileName = originalFileName;
            // title is hashed without a null guard, so a null title throws NullPointerException
            // here even though equals accepts it.
            result = ((result + (fileName == null ? 0 : fileName.hashCode())) * 31 + title.hashCode()) * 31;
            Throwable error = uploadError;
            result = (result + (error == null ? 0 : error.hashCode())) * 31;
            UploadsErrorEnum errorState = uploadErrorState;
            result = (result + (errorState == null ? 0 : errorState.hashCode())) * 31;
            MediaUploadProgressEnum state = uploadState;
            return result + (state != null ? state.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "UpdateToFailed(itemId=" + itemId + ", originalFileName=" + originalFileName + ", title=" + title
                    + ", uploadError=" + uploadError + ", uploadErrorState=" + uploadErrorState + ", uploadState="
                    + uploadState + ")";
        }
    }

    /**
     * Sets one item, found by itemId and original file name, to a new MediaUploadProgressEnum
     * value.
     */
    final class UpdateStatusAction implements UploadAction {
        public final long itemId;
        public final String originalFileName;
        public final MediaUploadProgressEnum newStatus;

        public UpdateStatusAction(long itemId, String originalFileName, MediaUploadProgressEnum newStatus) {
            this.itemId = itemId;
            this.originalFileName = originalFileName;
            this.newStatus = newStatus;
        }

        public final long getItemId() {
            return itemId;
        }

        public final MediaUploadProgressEnum getNewStatus() {
            return newStatus;
        }

        public final String getOriginalFileName() {
            return originalFileName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateStatusAction)) {
                return false;
            }
            UpdateStatusAction that = (UpdateStatusAction) other;
            if (itemId != that.itemId) {
                return false;
            }
            if (!Objects.equals(originalFileName, that.originalFileName)) {
                return false;
            }
            // Compares enum constants by identity, so a null newStatus equals only another null.
            return newStatus == that.newStatus;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(itemId) * 31;
            String fileName = originalFileName;
            // newStatus is dereferenced, so a null status throws. With itemId 2 and a null name
            // the result is (2 * 31 + 0) * 31 = 1922 plus newStatus.hashCode(). Enum hashCode is
            // identity-based, so the total can differ between runs of the program.
            return (result + (fileName == null ? 0 : fileName.hashCode())) * 31 + newStatus.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateStatus(itemId=" + itemId + ", originalFileName=" + originalFileName + ", newStatus="
                    + newStatus + ")";
        }
    }

    /**
     * Carries one item's progress as a double; no range is enforced on the value here.
     */
    final class UpdateProgressAction implements UploadAction {
        public final long itemId;
        public final String originalFileName;
        public final double percentage;

        public UpdateProgressAction(long itemId, String originalFileName, double percentage) {
            this.itemId = itemId;
            this.originalFileName = originalFileName;
            this.percentage = percentage;
        }

        public final long getItemId() {
            return itemId;
        }

        public final String getOriginalFileName() {
            return originalFileName;
        }

        public final double getPercentage() {
            return percentage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateProgressAction)) {
                return false;
            }
            UpdateProgressAction that = (UpdateProgressAction) other;
            if (itemId != that.itemId) {
                return false;
            }
            if (!Objects.equals(originalFileName, that.originalFileName)) {
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This keeps
            // equals consistent with Double.hashCode, which plain == would not.
            return Double.compare(percentage, that.percentage) == 0;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(itemId) * 31;
            String fileName = originalFileName;
            // With itemId 7, a null name and percentage 0.5: (7 * 31 + 0) * 31 = 6727, plus
            // Double.hashCode(0.5) = 1071644672, gives 1071651399.
            return (result + (fileName == null ? 0 : fileName.hashCode())) * 31 + Double.hashCode(percentage);
        }

        @Override
        public String toString() {
            return "UpdateProgress(itemId=" + itemId + ", originalFileName=" + originalFileName + ", percentage="
                    + percentage + ")";
        }
    }

    /**
     * Marks one item, found by its long itemId and original file name, with a title and a String
     * newItemId.
     */
    final class UpdateToCompleteAction implements UploadAction {
        public final long itemId;
        public final String originalFileName;
        public final String title;
        public final String newItemId;

        public UpdateToCompleteAction(long itemId, String originalFileName, String title, String newItemId) {
            this.itemId = itemId;
            this.originalFileName = originalFileName;
            this.title = title;
            this.newItemId = newItemId;
        }

        public final long getItemId() {
            return itemId;
        }

        public final String getNewItemId() {
            return newItemId;
        }

        public final String getOriginalFileName() {
            return originalFileName;
        }

        public final String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateToCompleteAction)) {
                return false;
            }
            UpdateToCompleteAction that = (UpdateToCompleteAction) other;
            if (itemId != that.itemId) {
                return false;
            }
            if (!Objects.equals(originalFileName, that.originalFileName)) {
                return false;
            }
            if (!Objects.equals(title, that.title)) {
                return false;
            }
            if (!Objects.equals(newItemId, that.newItemId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(itemId) * 31;
            String fileName = originalFileName;
            // Both title and newItemId are dereferenced, so either one being null throws; only
            // originalFileName may be null here.
            return ((result + (fileName == null ? 0 : fileName.hashCode())) * 31 + title.hashCode()) * 31
                    + newItemId.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateToComplete(itemId=" + itemId + ", originalFileName=" + originalFileName + ", title=" + title
                    + ", newItemId=" + newItemId + ")";
        }
    }

    /**
     * Identifies the item by a String itemId, unlike the long itemId used by the status, progress
     * and completion actions.
     */
    final class UpdatePreviewUrlAction implements UploadAction {
        public final String itemId;
        public final String onlineThumbnailUrl;

        public UpdatePreviewUrlAction(String itemId, String onlineThumbnailUrl) {
            this.itemId = itemId;
            this.onlineThumbnailUrl = onlineThumbnailUrl;
        }

        public final String getItemId() {
            return itemId;
        }

        public final String getOnlineThumbnailUrl() {
            return onlineThumbnailUrl;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdatePreviewUrlAction)) {
                return false;
            }
            UpdatePreviewUrlAction that = (UpdatePreviewUrlAction) other;
            if (!Objects.equals(itemId, that.itemId)) {
                return false;
            }
            if (!Objects.equals(onlineThumbnailUrl, that.onlineThumbnailUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Neither field has a null guard. The itemId hash h1 and URL hash h2 combine as h1 *
            // 31 + h2.
            return itemId.hashCode() * 31 + onlineThumbnailUrl.hashCode();
        }

        @Override
        public String toString() {
            return "UpdatePreviewUrl(itemId=" + itemId + ", onlineThumbnailUrl=" + onlineThumbnailUrl + ")";
        }
    }

    /**
     * Carries a batch of MediaMultiUpdateInfo entries in a single action.
     */
    final class UpdateMetadataAction implements UploadAction {
        public final List<MediaMultiUpdateInfo> uploadsInfo;

        public UpdateMetadataAction(List<MediaMultiUpdateInfo> uploadsInfo) {
            this.uploadsInfo = uploadsInfo;
        }

        public final List<MediaMultiUpdateInfo> getUploadsInfo() {
            return uploadsInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateMetadataAction)) {
                return false;
            }
            UpdateMetadataAction that = (UpdateMetadataAction) other;
            if (!Objects.equals(uploadsInfo, that.uploadsInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Depends on element order and on each MediaMultiUpdateInfo's own hashCode; a null
            // list throws.
            return uploadsInfo.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateMetadata(uploadsInfo=" + uploadsInfo + ")";
        }
    }
}
