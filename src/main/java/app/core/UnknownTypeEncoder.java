/*
 * Shared ObjectEncoder whose encode always fails with an EncodingException that names the value's
 * type.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnknownTypeEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the private constructor prevents any others.
     */
    public static final ObjectEncoder INSTANCE = new UnknownTypeEncoder();

    private UnknownTypeEncoder() {
    }

    @Override
    public final void encode(Object value, Object rawContext) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) rawContext;
        ObjectEncoder fallbackEncoder = INSTANCE;
        String typeName;
        // String.valueOf turns a null canonical name, as for anonymous or local classes, into
        // "null". A null value throws NullPointerException at getClass before any message is
        // built.
        throw new EncodingException((typeName = String.valueOf(value.getClass().getCanonicalName())).length() != 0
                ? "Couldn't find encoder for type ".concat(typeName) : new String("Couldn't find encoder for type "));
    }
}
