/*
 * Combines observation and state-source behavior with a callback that is both a state listener and
 * a one-argument function.
 */
package app.core;

public interface StateHolder extends Observable, StateSource {

   Callback getCallback();

   interface Callback extends StateSource.Listener, Function1 {
   }
}
