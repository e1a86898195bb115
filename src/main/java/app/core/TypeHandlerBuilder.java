/*
 * Configures Jackson polymorphic type handling through chained setters, each of which returns a
 * builder. For a base type and its candidate subtypes, build produces a TypeSerializer under a
 * serialization config, and create produces a TypeDeserializer under a deserialization config.
 */
package app.core;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.util.Collection;

public interface TypeHandlerBuilder {
    TypeHandlerBuilder nullable(boolean visible);

    TypeHandlerBuilder name(String propertyName);

    /**
     * inclusion chooses where Jackson places the type id, such as a property or a wrapper object
     * or array.
     */
    TypeHandlerBuilder parameter(JsonTypeInfo.As inclusion);

    /**
     * idType chooses the kind of id written, such as a class name or a logical name. idResolver
     * maps between ids and Java types.
     */
    TypeHandlerBuilder annotation(JsonTypeInfo.Id idType, TypeIdResolver idResolver);

    TypeSerializer build(SerializationConfig config, JavaType baseType, Collection subtypes);

    TypeHandlerBuilder type(Class defaultImpl);

    Class getType();

    TypeDeserializer create(DeserializationConfig config, JavaType baseType, Collection subtypes);
}
