/*
 * Gets and sets an asset's ImageSize for each ImageSource.
 */
package app.core;

import com.miririx.api.publicv2.models.ImageSize;

public interface Assets {
    ImageSize getSize(ImageSource sizeType);

    void setSize(ImageSource sizeType, ImageSize size);
}
