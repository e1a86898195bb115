/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, a pid and a uid, in that order.
 */
package app.core;

import android.media.session.MediaSessionManager;

public abstract class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }
}
