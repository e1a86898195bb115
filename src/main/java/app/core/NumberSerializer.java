/*
 * Serializes any Number to JSON through Jackson, choosing the generator call by runtime type. For
 * properties whose format shape is STRING, createContextual swaps in a string form: the nested
 * BigDecimalSerializer for BigDecimal and ToStringSerializer for everything else. The nested
 * serializer always writes BigDecimal as a JSON string, plain or in toString form depending on a
 * generator feature.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NumberSerializer extends StdScalarSerializer<Object> implements ContextualSerializer {
  
  /**
   * Shared instance for plain Number, whose handled type is never BigDecimal, so the STRING shape
   * maps it to ToStringSerializer.
   */
  public static final NumberSerializer NUMBER_INSTANCE = new NumberSerializer(Number.class);

  public final boolean isBigInteger;

  public NumberSerializer(Class<? extends Number> rawType) {
    super(rawType, false); 
    isBigInteger = (rawType == BigInteger.class);
  }

  public static JsonSerializer getBigDecimalSerializer() {
    return NumberSerializer.BigDecimalSerializer.INSTANCE;
  }

  @Override
  public JsonSerializer createContextual(SerializerProvider prov, BeanProperty property) {
    JsonFormat.Value format = findFormatOverrides(prov, property, handledType());
    // Without a format override, or with any shape other than STRING, this serializer is kept.
    if (format != null) {
      switch (format.getShape()) { 
      case STRING: 
        Class<?> cls = handledType();
        if (cls == BigDecimal.class) {
          return getBigDecimalSerializer();
        }
        return ToStringSerializer.instance;
      default:
      }
    }
    return this;
  }

  @Override
  public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) {
    writeNumber((Number) value, gen, provider);
  }

  /**
   * BigDecimal and BigInteger are checked before the boxed primitives, so their exact values reach
   * the generator.
   */
  public void writeNumber(Number value, JsonGenerator gen, SerializerProvider provider) {
    if (value instanceof BigDecimal) {
      gen.writeNumber((BigDecimal)value);
    } else if (value instanceof BigInteger) {
      gen.writeNumber((BigInteger)value);
    } else if (value instanceof Long) {
      gen.writeNumber(value.longValue());
    } else if ((value instanceof Double)) {
      gen.writeNumber(value.doubleValue());
    } else if ((value instanceof Float)) {
      gen.writeNumber(value.floatValue());
    } else if ((value instanceof Integer) || (value instanceof Byte) || (value instanceof Short)) {
      gen.writeNumber(value.intValue());
    } else {
      // Any other Number type is written as a number token built from its toString.
      gen.writeNumber(value.toString());
    }
  }

  /**
   * Writes BigDecimal as a JSON string, not a number token.
   */
  public static final class BigDecimalSerializer extends ScalarSerializerBase {

      public static final BigDecimalSerializer INSTANCE = new BigDecimalSerializer();
      public BigDecimalSerializer() {
        super(BigDecimal.class);
      }

      @Override
      public boolean isEmpty(SerializerProvider prov, Object value) { return false; }

      @Override
      public void serialize(Object value, JsonGenerator g, SerializerProvider provider) {
          // Example: 1E+3 is written as "1000" with the plain feature on, and as "1E+3" otherwise.
          if (g.isEnabled(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN)) {
              final BigDecimal dec = (BigDecimal) value;
              // Scales outside -9999 to 9999 are reported as a mapping problem before the plain
              // form is written.
              if (!isScaleInRange(g, dec)) {
                  provider.reportMappingProblem(
                          String.format("Attempt to write plain `java.math.BigDecimal` (see JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN) with illegal scale (%d): needs to be between [-%d, %d]",
                                          dec.scale(), 9999, 9999));
              }
              g.writeString(dec.toPlainString());
          } else {
              g.writeString(value.toString());
          }
      }

      @Override
      public String getEmptyValue(Object value) {
          throw new IllegalStateException();
      }

      public boolean isScaleInRange(final JsonGenerator g, final BigDecimal dec) {
          final int scale = dec.scale();
          return scale >= -9999 && scale <= 9999;
      }
  }
}
