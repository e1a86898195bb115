/*
 * Edits a Listing message through the MessageBuilder base. The getters read the current instance,
 * and each setter makes sure it holds a private copy before writing, then returns the builder for
 * chaining.
 */
package app.core;

public final class ListingBuilder extends MessageBuilder implements MessageOrBuilder {
    private ListingBuilder() {
        super(Listing.getDefaultInstance());
    }

    /**
     * The marker parameter is unused; it only selects this public constructor.
     */
    public ListingBuilder(BuilderMarker marker) {
        this();
    }

    public final int getItemCount() {
        return ((Listing) this.instance).getItemCount();
    }

    public final ListingItem getItem(int i) {
        return ((Listing) this.instance).getItem(i);
    }

    public final String getLabel() {
        return ((Listing) this.instance).getLabel();
    }

    public final ListingBuilder setKey(String str) {
        // A built message is copied before it is changed.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Listing.setKey((Listing) this.instance, str);
        return this;
    }

    /**
     * Takes the same copy-before-change step as setKey, then replaces the item at index i.
     */
    public final ListingBuilder setItem(int i, ListingItem item) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Listing.setItem((Listing) this.instance, i, item);
        return this;
    }
}
