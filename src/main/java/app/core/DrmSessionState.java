/*
 * Holds a DRM session together with a related key request; clear drops both references together.
 */
package app.core;

import androidx.media3.exoplayer.drm.DrmSession;

import app.core.w53;

public final class DrmSessionState {
    public DrmSession session;
    public w53 keyRequest;

    public void clear() {
        session = null;
        keyRequest = null;
    }
}
