/*
 * Declares a Dagger injector interface with a nested injector factory interface.
 */
package app.core;

public interface AndroidInjectorFactory extends dagger.android.AndroidInjector {

    public interface Factory extends dagger.android.AndroidInjector.Factory {
    }

}
