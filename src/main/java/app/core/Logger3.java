/*
 * Gates each log call by a shared minimum level and forwards accepted calls to a replaceable
 * LogHandler. Every level check and handler call runs while holding lock, so a handler that blocks
 * stalls logging on all threads. The default handler formats each message through formatMessage,
 * which appends the throwable text from getErrorMessage and re-enters lock on the same thread.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

/**
 * Wrapper around android.util.Log with a configurable minimum level and a replaceable handler.
 */
public final class Logger3 {

    // Minimum level that is logged: 0 verbose, 1 info, 2 warning, 3 error.
    public static int level;
    /**
     * Guards reads of level, handler and printStackTraces in every method. Java monitors are
     * reentrant, so the default handler reaching getErrorMessage while already holding this lock
     * does not deadlock.
     */
    public static final Object lock = new Object();
    public static LogHandler handler = LogHandler.DEFAULT;
    /**
     * When true, getErrorMessage returns the full stack trace; otherwise it returns only the
     * throwable's message, which may be null.
     */
    public static boolean printStackTraces = true;

    private Logger3() {
    }

    public static void logError(String tag, String message) {
        synchronized (lock) {
            // level starts at 0, so every message is logged until it is raised; any value above 3
            // silences even errors.
            if (level <= 3) {
                handler.error(tag, message, null);
            }
        }
    }

    public static void logErrorWithCause(String tag, String message, Throwable throwable) {
        synchronized (Logger3.lock) {
            if (Logger3.level <= 3) {
                handler.error(tag, message, throwable);
            }
        }

        return;
    }

    public static void logInfo(String tag, String message) {
        synchronized (lock) {
            if (level <= 1) {
                handler.info(tag, message, null);
            }
        }
    }

    /**
     * Log a warning message.
     */
    public static void logWarning(String tag, String message) {
        synchronized (lock) {
            if (level <= 2) {
                handler.warn(tag, message, null);
            }
        }
    }

    /**
     * Log a warning message with a throwable.
     */
    public static void logWarningWithCause(String tag, String message, Throwable throwable) {
        synchronized (lock) {
            if (level <= 2) {
                handler.warn(tag, message, throwable);
            }
        }
    }

    /**
     * Log a verbose message.
     */
    public static void logVerbose(String tag, String message) {
        synchronized (lock) {
            // Verbose output requires level to be exactly 0 and goes through the handler's debug
            // method.
            if (level == 0) {
                handler.debug(tag, message, null);
            }
        }
    }

    /**
     * Get an error message from a throwable.
     * Returns a short message instead of a stack trace when caused by an UnknownHostException.
     */
    public static String getErrorMessage(Throwable throwable) {
        String result = null;

        synchronized (Logger3.lock) {
            // A null throwable yields null, which formatMessage treats as nothing to append.
            if (throwable == null) {
                return result;
            }

            if (!isUnknownHostError(throwable)) {
                // The trace is trimmed of surrounding whitespace, and each tab becomes four
                // spaces.
                result = !Logger3.printStackTraces
                        ? throwable.getMessage()
                        : Log.getStackTraceString(throwable).trim().replace("\t", "    ");
            } else {
                result = "UnknownHostException (no network)";
            }
        }

       return result;
    }

    /**
     * Follows getCause links from the given throwable until null and returns true at the first
     * UnknownHostException; a null argument returns false.
     */
    public static boolean isUnknownHostError(Throwable throwable) {
        while (throwable != null) {
            if (throwable instanceof UnknownHostException) {
                return true;
            }
            throwable = throwable.getCause();
        }

        return false;
    }

    /**
     * Format a message with an optional throwable.
     */
    public static String formatMessage(String message, Throwable throwable) {
        String errorMessage = getErrorMessage(throwable);
        if (!TextUtils.isEmpty(errorMessage)) {
            // Example: message "Sync failed" with error text "a\nb" gives "Sync failed\n  a\n
            // b\n", each error line indented by two spaces. An empty or null error text leaves the
            // message unchanged.
            message = message + "\n  " + errorMessage.replace("\n", "\n  ") + "\n";
        }

        return message;
    }

    public interface LogHandler {

        void warn(String tag, String message, Throwable throwable);

        void error(String tag, String message, Throwable throwable);

        void debug(String tag, String message, Throwable throwable);

        void info(String tag, String message, Throwable throwable);


        LogHandler DEFAULT = new LogHandler() {

            @Override
            public void warn(String tag, String message, Throwable throwable) {
                Log.w(tag, formatMessage(message, throwable));
            }

            @Override
            public void error(String tag, String message, Throwable throwable) {
                Log.e(tag, formatMessage(message, throwable));
            }

            @Override
            public void debug(String tag, String message, Throwable throwable) {
                Log.d(tag, formatMessage(message, throwable));
            }

            @Override
            public void info(String tag, String message, Throwable throwable) {
                Log.i(tag, formatMessage(message, throwable));
            }
        };
    }


}
