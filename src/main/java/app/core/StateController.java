/*
 * Abstract BaseUserViewModel that leaves navigation, observable state, mode switching and reset to
 * its subclasses.
 */
package app.core;

import kotlinx.coroutines.flow.StateFlow;

public abstract class StateController extends BaseUserViewModel {

    public abstract NavigationTarget getNavigationTarget();

    public abstract StateFlow getStateFlow();

    public abstract void setMode(int mode);

    public abstract void reset();
}
