/*
 * Message class with four repeated fields: selected and pending items as integer lists, and upload
 * and preview items as lists of UploadItem and PreviewItem messages. Its static helpers write to a
 * given message's lists. Before appending or removing in place, they swap any list whose
 * isModifiable is false for a mutable copy from MessageBase. The static initializer creates the
 * single default instance and registers it with MessageBase; getDefaultInstance and getDefault
 * both return it. dynamicMethod maps an operation number to that instance, a new message, a new
 * builder or field info.
 */
package app.core;

import java.util.List;

public final class UploadItemsMessage extends MessageBase implements MessageOrBuilder {

    private static final UploadItemsMessage defaultInstance;
    /**
     * Every list field starts as one of MessageBase's empty lists. Writers check isModifiable
     * before changing one, and the clear helpers put an empty list back.
     */
    private IntList selectedItems_ = MessageBase.emptyIntList();
    private IntList pendingItems_ = MessageBase.emptyIntList();
    private MessageList uploadItems_ = MessageBase.emptyMessageList();
    private MessageList previewItems_ = MessageBase.emptyMessageList();

    static {
        UploadItemsMessage message = new UploadItemsMessage();
        defaultInstance = message;
        // Registration and defaultInstance are both set before any static method can run, which
        // newBuilder relies on because it builds from defaultInstance.
        MessageBase.registerDefaultInstance(UploadItemsMessage.class, message);
    }

    private UploadItemsMessage() {
    }

    public static UploadItemsMessageBuilder newBuilder() {
        return (UploadItemsMessageBuilder) defaultInstance.createBuilder();
    }

    public static UploadItemsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static UploadItemsMessage getDefault() {
        return defaultInstance;
    }

    public static void addAllSelectedItems(UploadItemsMessage uploadItemsMessage, Iterable iterable) {
        UploadItemsMessage instance = uploadItemsMessage;
        // A copy is made only when the current list reports itself unmodifiable; later adds reuse
        // the list that is already mutable.
        if (!instance.selectedItems_.isModifiable()) {
            instance.selectedItems_ = MessageBase.mutableIntListCopy(instance.selectedItems_);
        }
        MessageHelper.addAll(iterable, instance.selectedItems_);
    }

    public static void clearSelectedItems(UploadItemsMessage uploadItemsMessage) {
        // Replaces the list instead of clearing it in place, so a list obtained earlier from
        // getSelectedItemsList keeps its elements.
        uploadItemsMessage.selectedItems_ = MessageBase.emptyIntList();
    }

    public static void addAllPendingItems(UploadItemsMessage uploadItemsMessage, Iterable iterable) {
        UploadItemsMessage instance = uploadItemsMessage;
        if (!instance.pendingItems_.isModifiable()) {
            instance.pendingItems_ = MessageBase.mutableIntListCopy(instance.pendingItems_);
        }
        MessageHelper.addAll(iterable, instance.pendingItems_);
    }

    public static void clearPendingItems(UploadItemsMessage uploadItemsMessage) {
        uploadItemsMessage.pendingItems_ = MessageBase.emptyIntList();
    }

    public static void addAllUploadItems(UploadItemsMessage uploadItemsMessage, Iterable iterable) {
        UploadItemsMessage instance = uploadItemsMessage;
        instance.ensureUploadItemsIsMutable();
        MessageHelper.addAll(iterable, instance.uploadItems_);
    }

    public static void removeUploadItems(UploadItemsMessage uploadItemsMessage, int i) {
        UploadItemsMessage message = uploadItemsMessage;
        message.ensureUploadItemsIsMutable();
        // ensureUploadItemsIsMutable runs first, so the removal always acts on a list that reports
        // itself modifiable.
        message.uploadItems_.remove(i);
    }

    public static void addAllPreviewItems(UploadItemsMessage uploadItemsMessage, Iterable iterable) {
        UploadItemsMessage instance = uploadItemsMessage;
        instance.ensurePreviewItemsIsMutable();
        MessageHelper.addAll(iterable, instance.previewItems_);
    }

    public static void removePreviewItems(UploadItemsMessage uploadItemsMessage, int i) {
        UploadItemsMessage message = uploadItemsMessage;
        message.ensurePreviewItemsIsMutable();
        message.previewItems_.remove(i);
    }

    public final int getSelectedItemsCount() {
        return this.selectedItems_.size();
    }

    /**
     * Returns the field's current list object itself, not a copy, so later in-place adds through
     * the static helpers show through it.
     */
    public final List getPendingItemsList() {
        return this.pendingItems_;
    }

    public final int getPendingItemsCount() {
        return this.pendingItems_.size();
    }

    public final List getUploadItemsList() {
        return this.uploadItems_;
    }

    public final int getUploadItemsCount() {
        return this.uploadItems_.size();
    }

    public final UploadItem getUploadItems(int index) {
        return (UploadItem) this.uploadItems_.get(index);
    }

    public final List getPreviewItemsList() {
        return this.previewItems_;
    }

    public final int getPreviewItemsCount() {
        return this.previewItems_.size();
    }

    public final PreviewItem getPreviewItems(int index) {
        return (PreviewItem) this.previewItems_.get(index);
    }

    public final List getSelectedItemsList() {
        return this.selectedItems_;
    }

    public final void ensureUploadItemsIsMutable() {
        MessageList list = this.uploadItems_;
        if (!list.isModifiable()) {
            this.uploadItems_ = MessageBase.mutableMessageListCopy(list);
        }
    }

    public final void ensurePreviewItemsIsMutable() {
        MessageList list = this.previewItems_;
        if (!list.isModifiable()) {
            this.previewItems_ = MessageBase.mutableMessageListCopy(list);
        }
    }

    // Dispatches on the requested message operation; unknown operations yield null.
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Subtracting one maps operation 1 to case 0. So 1 returns byte 1, 3 the field info, 4 a
        // new message, 5 a new builder and 6 the default instance; 2 and any other value fall
        // through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Alongside its string entries, the object array names UploadItem and PreviewItem
                // as the element classes of the two message-list fields.
                return MessageBase.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", UploadItem.class, "", PreviewItem.class});
            case 3:
                return new UploadItemsMessage();
            case 4:
                return new UploadItemsMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
