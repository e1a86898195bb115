/*
 * Wraps a Runnable or Callable as a FutureTask that can sit in a priority-ordered queue. Each
 * instance takes a sequence number from TaskExecutor's shared counter when it is built. compareTo
 * orders tasks first by the priority flag and then by that sequence. A task that throws is logged
 * through the scheduler owner's error logger under taskName before the failure is stored.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask<Object> implements Comparable<Object> {
    public final TaskExecutor scheduler;
    public final long sequence;
    public final String taskName;
    public final boolean priority;

    /**
     * The Runnable form always completes with a null result. taskName must be non-null because it
     * is the message used when the task fails.
     */
    public PrioritizedTask(TaskExecutor scheduler, Runnable task, boolean priority, String taskName) {
        super(task, null);
        this.scheduler = scheduler;
        Checks.checkNotNull(taskName);
        // The number is taken at construction, not at submission, so it follows the order in which
        // tasks were created across every thread sharing the counter.
        this.sequence = TaskExecutor.sequenceCounter().getAndIncrement();
        this.taskName = taskName;
        this.priority = priority;
        // An error is logged once the counter hands out Long.MAX_VALUE, the last value that still
        // sorts after all earlier ones.
        if (this.sequence == Long.MAX_VALUE) {
            scheduler.owner.logger().error().log("Tasks index overflow");
        }
    }

    @Override
	public final void setException(Throwable throwable) {
        this.scheduler.owner.logger().error().log(this.taskName, throwable);
        super.setException(throwable);
    }

    @Override
	public final int compareTo(Object other) {
        PrioritizedTask otherTask = (PrioritizedTask) other;
        if (this.priority != otherTask.priority) {
            // Priority tasks are ordered before all others
            if (this.priority) {
                return -1;
            }
        } else {
            // Equal priority: earlier submitted tasks come first
            if (this.sequence < otherTask.sequence) {
                return -1;
            }
            // Reached only when the sequences are equal, since the less-than case has already
            // returned.
            if (this.sequence <= otherTask.sequence) {
                this.scheduler.owner.logger().debug().log("Two tasks share the same index. index", this.sequence);
                return 0;
            }
        }
        return 1;
    }

    // The given name is not used; callable tasks always log under a fixed message.
    public PrioritizedTask(TaskExecutor scheduler, Callable task, boolean priority, String taskName) {
        super(task);
        this.scheduler = scheduler;
        Checks.checkNotNull("Task exception on worker thread");
        this.sequence = TaskExecutor.sequenceCounter().getAndIncrement();
        this.taskName = "Task exception on worker thread";
        this.priority = priority;
        if (this.sequence == Long.MAX_VALUE) {
            scheduler.owner.logger().error().log("Tasks index overflow");
        }
    }
}
