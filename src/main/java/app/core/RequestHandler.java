/*
 * Declares one lookup that returns a Jackson JSON serializer for a serializer provider and a bean
 * property.
 */
package app.core;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public interface RequestHandler {
    JsonSerializer handleRequest(SerializerProvider request, BeanProperty responseType);
}
