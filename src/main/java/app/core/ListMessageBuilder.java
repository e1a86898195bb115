/*
 * Mutable builder for an UploadItemsMessage that starts from the message's default instance and
 * edits four repeated lists through static helpers on the message. Every mutator first checks
 * isBuilt and, if it is set, calls copyOnWrite and clears the flag, so a message already returned
 * by build is not changed by later edits; each mutator returns this for chaining. Method names do
 * not match the lists they touch: for example addAllEntries adds preview items, addAllKeys adds
 * selected items, and clearFlag clears selected items.
 */
package app.core;

public final class ListMessageBuilder extends GeneratedBuilder implements MessageView {
    private ListMessageBuilder() {
        super(UploadItemsMessage.getDefaultInstance());
    }

    public final ListMessageBuilder addAllEntries(Iterable iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        UploadItemsMessage.addAllPreviewItems((UploadItemsMessage) this.instance, iterable);
        return this;
    }

    public final ListMessageBuilder addAllItems(Iterable iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        UploadItemsMessage.addAllPendingItems((UploadItemsMessage) this.instance, iterable);
        return this;
    }

    public final ListMessageBuilder addAllKeys(Iterable iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        UploadItemsMessage.addAllSelectedItems((UploadItemsMessage) this.instance, iterable);
        return this;
    }

    public final ListMessageBuilder addAllValues(Iterable iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        UploadItemsMessage.addAllUploadItems((UploadItemsMessage) this.instance, iterable);
        return this;
    }

    public final ListMessageBuilder clearFlag() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        UploadItemsMessage.clearSelectedItems((UploadItemsMessage) this.instance);
        return this;
    }

    public final ListMessageBuilder clearList() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        UploadItemsMessage.clearPendingItems((UploadItemsMessage) this.instance);
        return this;
    }

    /**
     * Passes value on to removePreviewItems; no count is stored here.
     */
    public final ListMessageBuilder setCount(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        UploadItemsMessage.removePreviewItems((UploadItemsMessage) this.instance, value);
        return this;
    }

    /**
     * Passes index on to removeUploadItems rather than storing it.
     */
    public final ListMessageBuilder setIndex(int index) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        UploadItemsMessage.removeUploadItems((UploadItemsMessage) this.instance, index);
        return this;
    }

    /**
     * The helper argument is not read; this constructor starts from the default instance, as the
     * private one does.
     */
    public ListMessageBuilder(UploadItemsMessageHelper helper) {
        super(UploadItemsMessage.getDefaultInstance());
    }
}
