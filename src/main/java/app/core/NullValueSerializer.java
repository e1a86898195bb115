/*
 * Shared serializer that writes JSON null through the provider's default null handling and reports
 * VALUE_NULL as its token. All instances are equal and hash to the NULL node type's ordinal.
 */
package app.core;

public class NullValueSerializer extends ValueSerializerBase {
  public static final NullValueSerializer INSTANCE = new NullValueSerializer();

  public static NullValueSerializer getInstance() {
    return INSTANCE;
  }

  @Override
  public final void serialize(JsonGenerator g, SerializerProvider provider) {
    provider.defaultSerializeNull(g);
  }

  @Override
  public boolean equals(Object other) {
    return (other == this) || (other instanceof NullValueSerializer);
  }

  @Override
  public int hashCode() {
    return JsonNodeType.NULL.ordinal();
  }

  @Override
  public JsonToken asToken() {
    return JsonToken.VALUE_NULL;
  }
}
