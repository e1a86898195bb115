/*
 * Contract that takes a throwable and a tag and answers with a boolean.
 */
package app.core;

public interface ErrorFilter {

	boolean handles(Throwable error, Object tag);

}
