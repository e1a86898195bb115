/*
 * Marker subtype of kotlin.reflect.KFunction that declares no members.
 */
package app.core;
import kotlin.reflect.KFunction;

public interface FunctionMarker extends KFunction {
}
