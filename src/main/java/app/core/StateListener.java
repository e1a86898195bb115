/*
 * Callback interface that receives a StateSnapshot whenever state changes.
 */
package app.core;

public interface StateListener {
  void onStateChanged(StateSnapshot state);
}
