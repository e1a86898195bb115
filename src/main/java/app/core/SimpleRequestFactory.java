/*
 * Creates each request with the shared cache and a flag that is true exactly when the value is
 * null. The end-event callback is handed to the base class.
 */
package app.core;

public final class SimpleRequestFactory extends BaseRequestFactory {
  public final RequestCache cache;

  public SimpleRequestFactory(RequestCache cache, Action0 callEndEvent) {
    super(callEndEvent);
    this.cache = cache;
  }

  @Override
  public FactoryRequest createRequest(Object value) {
    return new FactoryRequest(this, value, value == null, cache, null, null, true);
  }
}
