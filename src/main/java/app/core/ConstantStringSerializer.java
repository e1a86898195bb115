/*
 * Serializer that ignores the bean and writes the same string, fixed at construction, for every
 * call.
 */
package app.core;

public class ConstantStringSerializer extends BeanProperty2 {
  public final String value;

  public ConstantStringSerializer(String constant) {
    super(Object.class);
    this.value = constant;
  }

  @Override
  public void serialize(
          Object bean, SerializerContext jgen, ValueOutput provider)
  {
    provider.writeString(value);
  }
}
