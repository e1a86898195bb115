/*
 * Function marker type with a single untyped six-argument method, apply6.
 */
package app.core;

public interface SixArgFunction extends FunctionMarker {

    Object apply6(Object param1, Object param2, Object param3, Object param4, Object param5, Object param6);
}
