/*
 * Creates and shows an overlay of kind value 1 for the host, only when the host's config enables
 * overlays.
 */
package app.core;

public abstract class OverlayHelper {
    public static final void showOverlayIfNeeded(OverlayHost overlayHost) {
        if (overlayHost.getConfig().isOverlayEnabled()) {
            OverlayFactory.create(overlayHost, OverlayKind.fromValue(1)).show();
        }
    }
}
