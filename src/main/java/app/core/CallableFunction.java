/*
 * Marks a type as a Kotlin reflective function and adds no members.
 */
package app.core;
import kotlin.reflect.KFunction;

public interface CallableFunction extends KFunction {
}
