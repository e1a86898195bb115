/*
 * Exposes a media item's preview size and its preview URLs.
 */
package com.miririx.ui.interfaces;

import com.miririx.ui.models.ImageSize;

public interface MediaPreview {
    ImageSize getPreview();

    String getPreviewUrl();

    String getPreview480Url();
}
