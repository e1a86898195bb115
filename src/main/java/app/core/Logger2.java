/*
 * Process-wide logging front end with a lazily created default. getLogger returns whatever
 * setLogger installed or, on first use without one, a LogcatLogger at level 3, and both methods
 * lock the same object. LogcatLogger writes to android.util.Log only when its level is at or below
 * each call's threshold: 2 for verbose, 4 for info, 5 for warning and 6 for error, matching Log's
 * own priority values. Debug calls are dropped. createTag builds tags from "WM-" plus at most 20
 * characters of the name.
 */
package app.core;

import android.util.Log;

public abstract class Logger2 {
    public static final int MAX_TAG_LENGTH = 20;
    public static volatile Logger2 sLogger;
    public static final Object LOCK = new Object();

    public static class LogcatLogger extends Logger2 {
        /**
         * Minimum priority that is written. At the default of 3, error, warning and info are
         * logged but verbose (2) is not.
         */
        public final int level;

        public LogcatLogger(int level) {
            super(level);
            this.level = level;
        }

        /**
         * Both debug variants ignore their arguments at every level.
         */
        @Override // app.core.Logger2
        public void debug(String tag, String message) {
        }

        @Override // app.core.Logger2
        public void debugWithThrowable(String tag, String message, Throwable throwable) {
        }

        @Override // app.core.Logger2
        public void error(String tag, String message) {
            if (this.level <= 6) {
                Log.e(tag, message);
            }
        }

        @Override // app.core.Logger2
        public void errorWithThrowable(String tag, String message, Throwable throwable) {
            if (this.level <= 6) {
                Log.e(tag, message, throwable);
            }
        }

        @Override // app.core.Logger2
        public void info(String tag, String message) {
            if (this.level <= 4) {
                Log.i(tag, message);
            }
        }

        @Override // app.core.Logger2
        public void infoWithThrowable(String tag, String message, Throwable throwable) {
            if (this.level <= 4) {
                Log.i(tag, message, throwable);
            }
        }

        @Override // app.core.Logger2
        public void verbose(String tag, String message) {
            if (this.level <= 2) {
                Log.v(tag, message);
            }
        }

        @Override // app.core.Logger2
        public void warning(String tag, String message) {
            if (this.level <= 5) {
                Log.w(tag, message);
            }
        }

        @Override // app.core.Logger2
        public void warningWithThrowable(String tag, String message, Throwable throwable) {
            if (this.level <= 5) {
                Log.w(tag, message, throwable);
            }
        }
    }

    /**
     * The level argument is not kept here; LogcatLogger stores its own copy.
     */
    public Logger2(int level) {
    }

    public static Logger2 getLogger() {
        Logger2 logger;
        // The null check and the assignment share the lock, so concurrent first callers all
        // receive the same LogcatLogger.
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
     * A 25-character name keeps only its first 20 characters, giving a 23-character tag, which is
     * the builder's initial capacity. Shorter names are kept whole.
     */
    public static String createTag(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= MAX_TAG_LENGTH) {
            sb.append(name.substring(0, MAX_TAG_LENGTH));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    public abstract void debug(String tag, String message);

    public abstract void debugWithThrowable(String tag, String message, Throwable throwable);

    public abstract void error(String tag, String message);

    public abstract void errorWithThrowable(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void infoWithThrowable(String tag, String message, Throwable throwable);

    public abstract void verbose(String tag, String message);

    public abstract void warning(String tag, String message);

    public abstract void warningWithThrowable(String tag, String message, Throwable throwable);
}
