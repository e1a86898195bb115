/*
 * Media that hands out its assets for image size lookups.
 */
package com.miririx.ui.interfaces;

public interface MediaSource {
    MediaAssets getAssets();
}
