/*
 * Creates one Scheduler when the class loads and returns that same instance from getScheduler.
 */
package app.core;

public abstract class SchedulerHolder {

	public static final Scheduler scheduler = SchedulerFactory.create(1008);

	public static final Scheduler getScheduler() {
		return scheduler;
	}
}
