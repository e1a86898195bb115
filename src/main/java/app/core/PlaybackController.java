/*
 * Contract for fetching and wrapping decoded resources per request, notifying listeners of
 * results, setting the volume and releasing the controller.
 */
package app.core;

public interface PlaybackController {
  void addListener(Listener listener);

  DecodedResource fetchFor(ResourceRequest request);

  void release();

  void setVolume(int volume);

  DecodedResource wrap(ResourceRequest request, DecodedResource resource);

  interface Listener {
    void onResult(DecodedResource resource);
  }
}
