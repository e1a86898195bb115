package app.core;

public interface RequestHandler {
    /**
     * Returns a serializer for the given provider and property.
     */
    JsonSerializer handleRequest(SerializerProvider request, BeanProperty responseType);
}
