/*
 * Wraps an optional media LogSessionId. Below API 31 the holder is null, so getLogSessionId fails
 * its null check. From API 31 on, DEFAULT holds the LOG_SESSION_ID_NONE value.
 */
package app.core;
import androidx.media3.common.util.Assertions;

import android.media.metrics.LogSessionId;

public final class SessionIdHolderHost {
    /**
     * Chooses the null-holder form below API 31 and the UNSET holder from API 31 on.
     */
    public static final SessionIdHolderHost DEFAULT = androidx.media3.common.util.Util.SDK_INT < 31 ? new SessionIdHolderHost() : new SessionIdHolderHost(SessionIdHolder.UNSET);
    public final SessionIdHolder sessionIdHolder;

    public SessionIdHolderHost() {
        this((SessionIdHolder) null);
        // The no-arg form is valid only below API 31; on newer levels it throws
        // IllegalStateException.
        Assertions.checkState(androidx.media3.common.util.Util.SDK_INT < 31);
    }

    public static final class SessionIdHolder {
        public static final SessionIdHolder UNSET = new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);
        public final LogSessionId logSessionId;

        public SessionIdHolder(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }

    public SessionIdHolderHost(LogSessionId logSessionId) {
        this(new SessionIdHolder(logSessionId));
    }

    private SessionIdHolderHost(SessionIdHolder sessionIdHolder) {
        this.sessionIdHolder = sessionIdHolder;
    }

    public LogSessionId getLogSessionId() {
        // Throws through checkNotNull when the holder is null, which is the case for the no-arg
        // constructor.
        return ((SessionIdHolder) Assertions.checkNotNull(sessionIdHolder)).logSessionId;
    }
}
