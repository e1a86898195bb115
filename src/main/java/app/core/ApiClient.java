package app.core;

/**
 * Contract for a client that gives its base URL and user agent, serializes objects, and creates
 * and cancels calls.
 */
public interface ApiClient {

    String getBaseUrl();

    String getUserAgent();

    String serialize(Object object);

    String serializeAs(Object object, Class asClass);

    ApiCall createCall(Request2 request, String extraPath);

    void cancelCall(ApiCall call);
}
