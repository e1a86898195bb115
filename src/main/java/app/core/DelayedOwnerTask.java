/*
 * Captures an owner, a tag and a timestamp, and when run passes all three to the static
 * TaskOwner.onTask.
 */
package app.core;

public final class DelayedOwnerTask implements Runnable {
    public final TaskOwner owner;
    public final String tag;
    public final long timestamp;

    public DelayedOwnerTask(TaskOwner owner, String str, long j) {
        this.owner = owner;
        this.tag = str;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        TaskOwner.onTask(this.owner, this.tag, this.timestamp);
    }
}
