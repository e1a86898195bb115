/*
 * Two repeat modes; declaration order gives Restart ordinal 0 and Reverse 1.
 */
package app.core;

public enum RepeatMode {
	Restart,
	Reverse;
}
