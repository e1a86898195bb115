/*
 * Holds the app-wide stream client, cache store and image loader in static fields, reached through
 * the single INSTANCE's getters and setters. The fields start null and nothing here assigns them,
 * so a getter returns null until a value is set, and each later set replaces it for every caller.
 */
package app.core;

public final class ServiceRegistry {

  public static StreamClient streamClient;
  public static CacheStore cacheStore;
  public static final ServiceRegistry INSTANCE = new ServiceRegistry();
  public static ImageLoader imageLoader;

  private ServiceRegistry() {
  }


  public final CacheStore getCacheStore() {
    return cacheStore;
  }

  public final ImageLoader getImageLoader() {
    return imageLoader;
  }

  public final StreamClient getStreamClient() {
    return streamClient;
  }

  public final void setCacheStore(CacheStore cacheStore) {
    ServiceRegistry.cacheStore = cacheStore;
  }

  public final void setImageLoader(ImageLoader imageLoader) {
    ServiceRegistry.imageLoader = imageLoader;
  }

  public final void setStreamClient(StreamClient streamClient) {
    ServiceRegistry.streamClient = streamClient;
  }
}
