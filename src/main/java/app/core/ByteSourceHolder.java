package app.core;

/**
 * Holds no state: neither constructor argument is stored here.
 */
public final class ByteSourceHolder {

    public ByteSourceHolder(final EncodedSource encoded, final byte[] decoded) {
        // The value is read but not used.
        Object registry = SourceRegistry.DEFAULT;
    }
}
