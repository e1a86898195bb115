/*
 * Dagger Android injector with a matching factory; it declares nothing beyond AndroidInjector.
 */
package app.core;

import dagger.android.AndroidInjector;

public interface ScreenInjector extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {}
}
