/*
 * Interface for posting, delaying, checking and removing work keyed by integer task types or
 * tokens, exposing a Looper; scheduling calls return a Token with an execute() method.
 */
package app.core;

import android.os.Looper;

public interface MainThreadScheduler {
    void removeAll(Object token);

    void removeTask(int taskType);

    Token cancelTask(int taskType);

    boolean cancelToken(Token token);

    Looper getLooper();

    boolean hasPending(int taskType);

    boolean isRunning(int taskType);

    boolean post(Runnable task);

    boolean postDelayed(int taskType, long delayMillis);

    Token scheduleDelayed(int taskType, int identifier, int extra);

    Token scheduleWithToken(int taskType, Object token);

    interface Token {
        void execute();
    }
}
