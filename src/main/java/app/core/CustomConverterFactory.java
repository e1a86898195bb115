/*
 * Retrofit asks each converter factory for a string converter for @Query and @Path values, and
 * this factory answers for enum classes only.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Query and path values of enum type go on the wire as the constant's name.
 */
public class CustomConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class && ((Class<?>) type).isEnum()) {
            return value -> ((Enum<?>) value).name();
        }
        // Returning null declines, so Retrofit moves on to the next factory or its default
        // conversion.
        return null;
    }
}
