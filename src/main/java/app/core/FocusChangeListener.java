/*
 * Callback that receives a Compose FocusState each time it is invoked.
 */
package app.core;

public interface FocusChangeListener {

	void onFocusChanged(androidx.compose.ui.focus.FocusState state);

}
