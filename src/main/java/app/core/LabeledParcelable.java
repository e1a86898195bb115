/*
 * Base media3 metadata entry holding a fixed label, which toString returns. describeContents
 * reports no special parcel contents.
 */
package app.core;

public abstract class LabeledParcelable implements androidx.media3.common.Metadata.Entry {
    public final String label;

    public LabeledParcelable(String str) {
        this.label = str;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
