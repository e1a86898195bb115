/*
 * Uploadable media that also offers a preview video URL.
 */
package com.miririx.ui.interfaces;

import app.core.UploadableMedia;

public interface PlayableMedia extends UploadableMedia {
    String getPreviewVideoUrl();
}
