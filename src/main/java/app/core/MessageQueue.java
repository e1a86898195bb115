/*
 * Declares a task queue keyed by integer type. Tasks are obtained, posted or scheduled by type,
 * with an optional priority and delay, and can be queried, awaited, released or cancelled.
 */
package app.core;

public interface MessageQueue {
    boolean cancelTask(Runnable task);

    Task obtainTask(int type);

    boolean hasPending(int type);

    boolean isRunning(int type);

    boolean waitFor(int type, long timeoutMillis);

    void release(int type);

    Task post(int type, Object arg);

    void removeCallbacksAndMessages(Object token);

    boolean isCurrent(Task task);

    Task postAtTime(int type, int priority, int delayMillis, Object arg);

    Task scheduleTask(int type, int priority, int delayMillis);

    interface Task {
        void run();
    }
}
