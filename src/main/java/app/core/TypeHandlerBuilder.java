package app.core;

import java.util.Collection;

/**
 * Fluent builder for type serializers and deserializers. Each setter returns a builder for
 * chaining.
 */
public interface TypeHandlerBuilder {
    TypeHandlerBuilder nullable(boolean visible);

    TypeHandlerBuilder name(String propertyName);

    TypeHandlerBuilder parameter(JsonTypeInfo.As inclusion);

    TypeHandlerBuilder annotation(JsonTypeInfo.Id idType, TypeIdResolver idResolver);

    TypeSerializer build(SerializationConfig config, JavaType baseType, Collection subtypes);

    TypeHandlerBuilder type(Class defaultImpl);

    Class getType();

    TypeDeserializer create(DeserializationConfig config, JavaType baseType, Collection subtypes);
}
