/*
 * Conversion contract for one value type: to and from strings, from a PrimitiveType, key parsing,
 * default creation and copying.
 */
package app.core;

public interface SerializerAdapter {
    Object fromStringValue(String str);

    Object fromProto(PrimitiveType primitiveType);

    String toStringValue(Object obj);

    Object parseKey(String str);

    Object createDefault();

    Object copyValue(Object obj);
}
