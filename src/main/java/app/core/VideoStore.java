/*
 * Saves a Video and finds one again by its String id.
 */
package app.core;

import com.miririx.api.studio.models.Video;

public interface VideoStore {
    void saveVideo(Video video);

    Video findVideo(String id);
}
