/*
 * Extends BaseMeasurable with a ratio and an elapsed time in milliseconds that implementors
 * report.
 */
package app.core;

public interface Measurable extends BaseMeasurable {

	public float getRatio();

	public long getElapsedMillis();
}
