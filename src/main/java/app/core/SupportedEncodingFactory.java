/*
 * Creates DefaultEncodingHandle objects only for encodings in a fixed set and gives every handle
 * the same resolver and converter registry.
 */
package app.core;

import java.util.Set;

import app.core.wj2;

public final class SupportedEncodingFactory implements Factory {
    public final Set encodings;
    public final EncodingResolver resolver;
    public final ConverterRegistry converter;

    public SupportedEncodingFactory(Set<wj2> set, EncodingResolver encodingResolver,
                                    ConverterRegistry converterRegistry) {
        this.encodings = set;
        this.resolver = encodingResolver;
        this.converter = converterRegistry;
    }

    @Override
    public EncodingHandle create(String directory, Class cls,
                                 wj2 encoding, Transformer2 transformer2) {
        // Support is decided by the set's contains, so wj2 equality rules apply; an unsupported
        // encoding fails before any handle is built, and the message lists every supported
        // encoding.
        if (!this.encodings.contains(encoding)) {
            throw new IllegalArgumentException(String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding, this.encodings));
        }
        return new DefaultEncodingHandle(this.resolver, directory, encoding, transformer2, this.converter);
    }
}
