/*
 * KFunction subtype that also reports its parameter count through getArity.
 */
package app.core;
import kotlin.reflect.KFunction;

public interface FunctionWithArity extends KFunction {
   int getArity();
}
