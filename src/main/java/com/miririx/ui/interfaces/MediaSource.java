package com.miririx.ui.interfaces;

import com.miririx.ui.models.ImageSize;

public interface MediaSource {
    MediaAssets getAssets();

    ImageSize getPreview();

    String getPreviewUrl();

    String getPreview480Url();
}
