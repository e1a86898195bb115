package app.core;

import android.util.Log;

/**
 * One shared logger lives in sLogger; LOCK guards reading, lazy creation and replacement.
 */
public abstract class Logger2 {
    public static final int MAX_TAG_LENGTH = 20;
    public static volatile Logger2 sLogger;
    public static final Object LOCK = new Object();

    /**
     * Logs a message only when the configured level is at or below the message's android.util.Log
     * priority (VERBOSE 2, INFO 4, WARN 5, ERROR 6).
     */
    public static class LogcatLogger extends Logger2 {
        public final int level;

        public LogcatLogger(int i) {
            super(i);
            this.level = i;
        }

        /**
         * Debug output is always dropped, whatever the level.
         */
        @Override // app.core.Logger2
        public void debug(String str, String str2) {
        }

        @Override // app.core.Logger2
        public void debugWithThrowable(String str, String str2, Throwable th) {
        }

        @Override // app.core.Logger2
        public void error(String str, String str2) {
            if (this.level <= 6) {
                Log.e(str, str2);
            }
        }

        @Override // app.core.Logger2
        public void errorWithThrowable(String str, String str2, Throwable th) {
            if (this.level <= 6) {
                Log.e(str, str2, th);
            }
        }

        @Override // app.core.Logger2
        public void info(String str, String str2) {
            if (this.level <= 4) {
                Log.i(str, str2);
            }
        }

        @Override // app.core.Logger2
        public void infoWithThrowable(String str, String str2, Throwable th) {
            if (this.level <= 4) {
                Log.i(str, str2, th);
            }
        }

        @Override // app.core.Logger2
        public void verbose(String str, String str2) {
            if (this.level <= 2) {
                Log.v(str, str2);
            }
        }

        @Override // app.core.Logger2
        public void warning(String str, String str2) {
            if (this.level <= 5) {
                Log.w(str, str2);
            }
        }

        @Override // app.core.Logger2
        public void warningWithThrowable(String str, String str2, Throwable th) {
            if (this.level <= 5) {
                Log.w(str, str2, th);
            }
        }
    }

    /**
     * The level is ignored here; subclasses keep their own copy.
     */
    public Logger2(int i) {
    }

    /**
     * Lazily installs a level-3 (Log.DEBUG) logcat logger, so verbose is dropped and info, warning
     * and error pass by default.
     */
    public static Logger2 getLogger() {
        Logger2 logger;
        synchronized (LOCK) {
            if (sLogger == null) {
                sLogger = new LogcatLogger(3);
            }
            logger = sLogger;
        }
        return logger;
    }

    public static void setLogger(Logger2 logger) {
        synchronized (LOCK) {
            sLogger = logger;
        }
    }

    /**
     * Prefixes "WM-" and keeps at most 20 characters of the name. A 25-character name becomes a
     * 23-character tag, which fits the builder's capacity. A null name throws.
     */
    public static String createTag(String str) {
        int length = str.length();
        int i = MAX_TAG_LENGTH;
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= i) {
            sb.append(str.substring(0, i));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    public abstract void debug(String str, String str2);

    public abstract void debugWithThrowable(String str, String str2, Throwable th);

    public abstract void error(String str, String str2);

    public abstract void errorWithThrowable(String str, String str2, Throwable th);

    public abstract void info(String str, String str2);

    public abstract void infoWithThrowable(String str, String str2, Throwable th);

    public abstract void verbose(String str, String str2);

    public abstract void warning(String str, String str2);

    public abstract void warningWithThrowable(String str, String str2, Throwable th);
}
