/*
 * Declares a Dagger Android injector interface with a nested builder that extends
 * AndroidInjector.Factory; neither adds members.
 */
package app.core;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }
}
