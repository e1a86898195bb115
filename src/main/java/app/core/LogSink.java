/*
 * Describes a log destination that accepts tagged, leveled messages and reports a level.
 */
package app.core;

public interface LogSink {

    void log(String tag, int level, String message, Throwable throwable);
    int getLevel();
}
